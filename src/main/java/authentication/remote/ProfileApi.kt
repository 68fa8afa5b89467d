/*
 * Suspending contract that submits an amount, country data and an order id, and returns a wallet
 * transaction or a failure.
 */
package authentication.remote

import app.payment2.WalletTransaction

interface ProfileApi {

    suspend fun submitProfile(
        amount: Float,
        countryCode: String,
        countryISO: List<String>,
        orderId: String
    ): Result<WalletTransaction>

}
