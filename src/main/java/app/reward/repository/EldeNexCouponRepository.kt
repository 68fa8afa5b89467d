package app.reward.repository

import app.network2.call
import app.reward.repository2.RewardRepository
import com.eldenex.feature.reward.data.rest.CouponService
import coupons.ClipCouponRequest
import kotlinx.coroutines.Dispatchers

class EldeNexCouponRepository(private val couponService: CouponService) : RewardRepository {
    /**
     * Runs on the IO dispatcher; a failure from getDataOrThrow comes back as a failed Result
     * instead of being thrown to the caller.
     */
    override suspend fun clip(couponId: String): Result<Boolean> = call(Dispatchers.IO) {
        couponService.clipCoupon(ClipCouponRequest(couponId)).getDataOrThrow().clipped
    }

    override suspend fun getClippedCoupons(): Result<List<String>> = call(Dispatchers.IO) {
        val clippedOffers = couponService.getClippedOffers(offset = 200, def = "a", prefCd = "", mdid = "").getDataOrThrow()
        // Only offers whose clipped flag is set are kept, and each is reduced to its mdid, so the
        // result lists mdid values rather than full offers.
        clippedOffers.filter { it.clipped }.map { it.mdid }
    }
}
