/*
 * Suspending contract that sends a payment card under a merchant configuration and returns a
 * tokenized card or a failure.
 */
package authentication.remote

import app.payment2.MerchantConfig
import app.payment2.PaymentCard
import app.payment2.TokenizedPaymentCard

interface AuthApi {

    suspend fun sendRequest(
        merchantConfig: MerchantConfig,
        paymentCard: PaymentCard
    ): Result<TokenizedPaymentCard>

}
