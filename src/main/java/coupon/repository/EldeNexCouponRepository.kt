/*
 * Adapts two coupon services to AccountApi, running each request through call on Dispatchers.IO so
 * callers get Result values. The login state from flags picks which service supplies
 * recommendations and marks built coupons as user-specific.
 */
package coupon.repository

import api.AccountApi
import app.coupon.model.ClipCouponRequest
import app.network2.call
import app.product.Coupon
import app.remote.AppSessionManager
import com.eldenex.feature.shop.data.rest.service.CouponOfferService
import com.eldenex.feature.shop.data.rest.service.CouponService
import kotlinx.coroutines.Dispatchers
import format.formatUpc
import com.eldenex.feature.shop.data.rest.service.fetchRecommendedOffer
import java.util.Date

class EldeNexCouponRepository(
    private val couponOfferService: CouponOfferService,
    private val couponService: CouponService,
    private val flags: AppSessionManager
) : AccountApi {

    /**
     * Clips the given offer and reports the clipped flag from the response.
     */
    override suspend fun checkAccount(offerId: String): Result<Boolean> {
        return call(Dispatchers.IO) {
            couponService.clipCoupon(ClipCouponRequest(offerId)).dataOrThrow.clipped
        }
    }

    override suspend fun fetchRewards(upc: String?): Result<Coupon?> {
        return call(Dispatchers.IO) {

            // Logged-out sessions get recommendations from the offer service, logged-in ones from
            // the coupon service.
            val recommended = if (!flags.isLoggedIn())
                couponOfferService.fetchRecommendedOffer().dataOrThrow
            else
                couponService.fetchRecommendedOffer().dataOrThrow

            couponOfferService.getAllOffers().dataOrThrow
                .offer
                // A missing or empty recommendation list keeps every offer.
                .filter { recommended.isNullOrEmpty() || it.offerCode in recommended.map { it.mdid } }
                .filter { it.redemption.validatingUPCs != null }
                .filter { Date().let { now -> it.clipStartDate.before(now) && it.clipEndDate.after(now) } }
                .map { Coupon(it.offerCode, it.shortDescription, it.offerDescription, it.activeDate, it.expirationDate, it.clipStartDate, it.clipEndDate,false, it.redemption.validatingUPCs!!.upc.map { formatUpc(it) }, isUserSpecific = flags.isLoggedIn()) }
                .firstOrNull { it.upcs.contains(upc) }
        }
    }

    override suspend fun checkEligibility(offerId: String?): Result<Boolean> {
        return call(Dispatchers.IO) {
            // Eligible means offerId appears among the mdid values of entries marked clipped.
            couponService.getClippedOffers(200, "i", "", "").dataOrThrow
                .filter { it.clipped }.map { it.mdid }.contains(offerId)
        }
    }
}
