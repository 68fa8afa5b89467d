/*
 * Fetches a product's coupon with fetchRewards and then, inside mapCatching, looks up the current
 * user. For enrolled users it adds an eligibility flag. Any failure is logged and returned,
 * including an exception thrown inside the mapping.
 */
package shop.interactor

import api.AccountApi
import app.logging.Reporter
import app.product.Coupon
import app.remote.AppSessionManager
import core.usecase.SuspendableAction
class GetProductCoupon(
    private val couponRepository: AccountApi,
    private val authenticationRepository: AppSessionManager,
    private val analyticsManager: Reporter
) : SuspendableAction<String, Coupon?> {
    override suspend fun invoke(productId: String): Result<Coupon?> {
        val result = couponRepository.fetchRewards(productId).mapCatching { coupon ->
            val user = authenticationRepository.getCurrentUser()
            // Eligibility is only looked up for enrolled users
            if (user == null || !user.isEnrolledInWellness) {
                coupon
            } else if (coupon == null) {
                null
            } else {
                val eligibility = couponRepository.checkEligibility(coupon.id)
                // A failed eligibility lookup does not fail the whole call, because the coupon
                // comes back with isEligible set to false.
                coupon.copy(isEligible = eligibility.getOrDefault(false))
            }
        }
        result.exceptionOrNull()?.also {
            analyticsManager.logThrowable("shop_get_all_offers", it)
        }

        return result
    }
}
