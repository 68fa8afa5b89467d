/*
 * Declares suspending account calls that return Kotlin Result values; rewards and eligibility
 * lookups accept a nullable user id.
 */
package api

import app.product.Coupon
import kotlin.Result

interface AccountApi {

    suspend fun checkAccount(userId: String): Result<Boolean>

    suspend fun fetchRewards(userId: String?): Result<Coupon?>

    suspend fun checkEligibility(userId: String?): Result<Boolean>
}
