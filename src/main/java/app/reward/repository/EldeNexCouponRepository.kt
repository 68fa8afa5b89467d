/*
 * Adapts CouponService to RewardRepository, running each request on the IO dispatcher through
 * call, which returns a Result.
 */
package app.reward.repository

import app.network2.call
import app.reward.repository2.RewardRepository
import com.eldenex.feature.reward.data.rest.CouponService
import coupons.ClipCouponRequest
import kotlinx.coroutines.Dispatchers

class EldeNexCouponRepository(private val couponService: CouponService) : RewardRepository {
    override suspend fun isEligible(programId: String): Result<Boolean> = call(Dispatchers.IO) {
        // Checks eligibility by clipping the coupon, so true only when response data exists and
        // its clipped flag is true; null data gives false.
        couponService.clipCoupon(ClipCouponRequest(programId)).getDataOrThrow()?.clipped == true
    }

    override suspend fun getAvailableIds(): Result<List<String>> = call(Dispatchers.IO) {
        val clippedOffers = couponService.getClippedOffers(recordCount = 200, pageCount = "a", sortBy = "", type = "").getDataOrThrow()
        // Returns ids of clipped offers only, skipping any without an mdid.
        clippedOffers.filter { it.clipped }.mapNotNull { it.mdid }
    }
}
