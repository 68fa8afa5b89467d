/*
 * Turns a payment card into an opaque token through the Accept SDK, behind a suspending AuthApi
 * call. sendRequest first rejects card types the merchant does not allow, then normalises month
 * and year, builds the card data and merchant authentication, and hands the request to the client.
 * EncryptCallback holds the suspended continuation and the card, and resumes it with either a
 * TokenizedPaymentCard or an INVALID_PAYMENT_CARD failure. Failures come back inside Result rather
 * than being thrown.
 */
package app.payment

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.apierror.ApiException
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse
import net.authorize.acceptsdk.AcceptSDKApiClient
import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication
import net.authorize.acceptsdk.datamodel.transaction.CardData
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback
import authentication.remote.AuthApi
import app.payment2.MerchantConfig
import app.payment2.PaymentCard
import app.payment2.PaymentErrorType
import app.payment2.TokenizedPaymentCard
import android.os.Handler

class AuthorizeNetPaymentGateway(private val client: AcceptSDKApiClient) : AuthApi {

    override suspend fun sendRequest(
        merchantConfig: MerchantConfig,
        paymentCard: PaymentCard
    ): Result<TokenizedPaymentCard> = suspendCancellableCoroutine { continuation ->
        val card = paymentCard
        val allowedCardTypes = merchantConfig.allowedCardTypes

        // A type missing from the merchant's list never reaches the SDK and resumes at once with
        // UNSUPPORTED_PAYMENT_CARD_TYPE.
        if (allowedCardTypes.contains(card.type)) {
            // After the check, build a new transaction request with card and merchant information
            // and send the request.
            var month = card.month
            // A blank month is passed on unchanged, leaving the SDK's own month check to reject
            // it; the same holds for a blank year below.
            if (month.isNotBlank()) {
                month = month.trim()
                // Pads a single-digit month, so "3" becomes "03", meeting the SDK's two-digit check.
                if (month.length == 1) month = "0$month"
            }

            var year = card.year
            if (year.isNotBlank()) {
                year = year.trim()
                // Widens a two-digit year, so "27" becomes "2027", meeting the SDK's four-digit check.
                if (year.length == 2) year = "20$year"
            }

            // Numbers and the CVV are trimmed; zip and holder name are not sent.
            val cardData = CardData.Builder(card.number.trim(), month, year)
                .cvvCode(card.cvv.trim())
                .build()

            // Login ID and client key are trimmed, like the card fields.
            val merchantAuthentication = ClientKeyBasedMerchantAuthentication.createMerchantAuthentication(
                merchantConfig.apiLoginId.trim(),
                merchantConfig.clientKey.trim()
            )

            val request = EncryptTransactionObject.Builder()
                .cardData(cardData)
                .merchantAuthentication(merchantAuthentication)
                .build()

            // The SDK checks the card (number checksum, month, year, expiry, CVV) and answers
            // through the callback, with the opaque token or the first error message.
            client.getTokenWithRequest(request, EncryptCallback(continuation, card))
        } else {
            // The lambda's code runs only if the coroutine is cancelled before this resume takes
            // effect.
            continuation.resume(
                Result.failure(
                    ApiException(type = PaymentErrorType.UNSUPPORTED_PAYMENT_CARD_TYPE, cause = null)
                )
            ) {
                Result.failure<TokenizedPaymentCard>(it)
            }
        }
    }

    /**
     * Keeps the submitted card so the result can carry its type and last four digits alongside the
     * SDK's token.
     */
    class EncryptCallback(
        private val continuation: CancellableContinuation<Result<TokenizedPaymentCard>>,
        private val card: PaymentCard
    ) : EncryptTransactionCallback {

        override fun onEncryptionFinished(response: EncryptTransactionResponse) {
            // dataDescriptor becomes the key and dataValue the token; a number ending in 1111
            // gives ccLast4 "1111".
            val tokenized = TokenizedPaymentCard(
                paymentMethodKey = response.dataDescriptor,
                paymentMethodToken = response.dataValue,
                ccType = card.type,
                ccLast4 = card.number.takeLast(4)
            )
            continuation.resume(Result.success(tokenized)) {
                Result.failure<TokenizedPaymentCard>(it)
            }
        }

        override fun onErrorReceived(response: ErrorTransactionResponse?) {
            // Every SDK error maps to this one type, whatever the SDK reported.
            val type = PaymentErrorType.INVALID_PAYMENT_CARD
            // A null response, null list or empty list leaves the message null; the failure is
            // still built and returned.
            val message = response?.messages?.takeIf { it.isNotEmpty() }?.get(0)?.messageText
            val finalResult = Result.failure<TokenizedPaymentCard>(
                ApiException(type = type, cause = IllegalArgumentException(message))
            )
            continuation.resume(finalResult) {
                Result.failure<TokenizedPaymentCard>(it)
            }
        }
    }
}
