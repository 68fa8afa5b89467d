package app.payment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.apierror.ApiException
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse
import net.authorize.acceptsdk.network.AcceptService
import net.authorize.acceptsdk.network.TransactionResultReceiver
import uz.R0
import authentication.remote.AuthApi
import app.payment2.MerchantConfig
import app.payment2.PaymentCard
import app.payment2.PaymentErrorType
import app.payment2.TokenizedPaymentCard

class AuthorizeNetPaymentGateway(private val client: o00.a_2) : AuthApi {

    /**
     * Resumes exactly once: with a failure for an unsupported card type, otherwise from
     * EncryptCallback or through the task's error response.
     */
    override suspend fun tokenize(
        merchantConfig: MerchantConfig,
        card: PaymentCard
    ): Result<TokenizedPaymentCard> = suspendCancellableCoroutine { continuation ->
        val allowedCardTypes = merchantConfig.allowedCardTypes

        if (allowedCardTypes.contains(card.type)) {
            // After the check, build a new transaction request with card and merchant information
            // and send the request.
            val sdkTransactionEncryption = r00.d_2.SDK_TRANSACTION_ENCRYPTION
            // Both branches build the same builder, so which branch runs makes no difference.
            requireNotNull(sdkTransactionEncryption) { "TransactionType must not be null" }
            val transactionBuilder = when (sdkTransactionEncryption) {
                r00.d_2.SDK_TRANSACTION_ENCRYPTION -> r00.b_2.a_2()
                else -> r00.b_2.a_2()
            }

            val cardDataBuilder = r00.a_2.a_3().apply {
                a = card.cvv
            }

            val cardData = r00.a_2().apply {
                // Numbers are trimmed only when ii.b_2.f accepts them; other input is passed
                // through unchanged.
                s = if (ii.b_2.f(card.number)) card.number.trim() else card.number

                var month = card.month
                if (ii.b_2.f(month)) {
                    month = month.trim()
                    // Pads a single-digit month, so "3" becomes "03", meeting the two-digit check
                    // below.
                    if (month.length == 1) month = "0$month"
                }
                z = month

                var year = card.year
                if (ii.b_2.f(year)) {
                    year = year.trim()
                    // Widens a two-digit year, so "27" becomes "2027", meeting the four-digit
                    // check below.
                    if (year.length == 2) year = "20$year"
                }
                A = year

                val cvv = cardDataBuilder.a
                B = if (ii.b_2.f(cvv)) cvv.trim() else cvv
                // Zip and holder name are always null here, so their length checks below never
                // fail.
                if (ii.b_2.f(null)) throw NullPointerException()
                C = null
                if (ii.b_2.f(null)) throw NullPointerException()
                D = null
            }
            transactionBuilder.a = cardData

            val merchantAuthentication = q00.b_2().apply {
                s = merchantConfig.apiLoginId?.trim()
                A = merchantConfig.clientKey?.trim()
                z = q00.d_2.CLIENT_KEY
            }
            transactionBuilder.b = merchantAuthentication

            val request = r00.b_2().apply {
                // A fresh random id is attached to every request.
                A = UUID.randomUUID().toString()
                z = transactionBuilder.a
                s = transactionBuilder.b
            }

            val callback = EncryptCallback(continuation, card)
            val manager = t00.b_2.c
            // While t00.b_2.d is set, no callback is installed and no request is sent.
            if (!t00.b_2.d) {
                manager.b = callback
                val task = t00.a_2(request)
                val authentication = request.s
                if (authentication == null) {
                    task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_04))
                } else if (request.z == null) {
                    task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_04))
                } else if (authentication.a(task)) {
                    // Validate the card data before starting the encryption service.
                    val digits = Regex("\\d+")
                    val submittedCardData = request.z
                    val number = submittedCardData.s
                    if (number != null) {
                        val trimmed = number.trim()
                        // Numbers shorter than 6 digits or containing non-digits are rejected with
                        // E_WC_05 before the checksum.
                        if (trimmed.length >= 6 && trimmed.matches(digits)) {
                            // Luhn checksum of the card number
                            val reversed = StringBuilder(trimmed).reverse().toString()
                            var doubled = ""
                            for (index in reversed.indices) {
                                var digit = reversed[index].toString().toInt()
                                // Doubles every second digit counting from the rightmost; a
                                // doubled 7 gives 14.
                                if (index % 2 != 0) {
                                    digit *= 2
                                }
                                // Appending the digits as text lets the next loop add 14 as 1+4,
                                // the usual Luhn digit sum.
                                doubled += digit
                            }
                            var sum = 0
                            for (index in doubled.indices) {
                                sum += doubled[index].toString().toInt()
                            }
                            // For "4111111111111111" the sum is 30, so it passes; a zero sum
                            // always fails.
                            if (sum > 0 && sum % 10 == 0) {
                                val month = submittedCardData.z
                                if (month != null && month.length == 2 && month.matches(digits) &&
                                    month.toInt() >= 1 && month.toInt() <= 12
                                ) {
                                    val year = submittedCardData.A
                                    if (year != null && year.length == 4 && year.matches(digits)) {
                                        // Calendar.MONTH is zero-based, hence the +1; a card
                                        // expiring in the current month is still accepted.
                                        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                                        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
                                        val expirationYear = year.toInt()
                                        val expirationMonth = month.toInt()
                                        if (expirationYear < currentYear ||
                                            expirationYear == currentYear && expirationMonth < currentMonth
                                        ) {
                                            task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_08))
                                        } else {
                                            val cvv = submittedCardData.B
                                            // A missing CVV passes; a present one must be 3 or 4
                                            // digits.
                                            if (cvv != null && (cvv.length < 3 || cvv.length > 4 || !cvv.matches(digits))) {
                                                task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_15))
                                            } else {
                                                val zip = submittedCardData.C
                                                if (zip != null && (zip.length < 1 || zip.length > 20)) {
                                                    task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_16))
                                                } else {
                                                    val holderName = submittedCardData.D
                                                    if (holderName != null && (holderName.length < 1 || holderName.length > 64)) {
                                                        task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_17))
                                                    } else {
                                                        val taskManager = task.b
                                                        // The result receiver is created once per task
                                                        // manager and reused afterwards.
                                                        if (taskManager.a == null) {
                                                            val newReceiver = TransactionResultReceiver(Handler())
                                                            taskManager.a = newReceiver
                                                            newReceiver.s = taskManager
                                                        }
                                                        // Set before the service starts, so later calls skip
                                                        // sending while this request is in flight.
                                                        t00.b_2.d = true
                                                        val context = o00.a_2.a.get()
                                                        val receiver = taskManager.a
                                                        val intent = Intent(context, AcceptService::class.java)
                                                        intent.action = "net.authorize.action.ENCRYPT"
                                                        val bundle = Bundle()
                                                        bundle.putSerializable(
                                                            "net.authorize.extra.TRANSACTION_OBJECT",
                                                            task.a
                                                        )
                                                        bundle.putParcelable(
                                                            "net.authorize.extra.RESULT_RECEIVER",
                                                            receiver
                                                        )
                                                        intent.putExtras(bundle)
                                                        // The transaction and receiver travel in the intent;
                                                        // the outcome returns through the receiver, not this
                                                        // call.
                                                        context.startService(intent)
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_07))
                                    }
                                } else {
                                    task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_06))
                                }
                            } else {
                                task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_05))
                            }
                        } else {
                            task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_05))
                        }
                    } else {
                        task.a(ErrorTransactionResponse.d(p00.a_2.E_WC_05))
                    }
                }
            }
        } else {
            continuation.resume(
                Result.failure(
                    ApiException(type = PaymentErrorType.UNSUPPORTED_PAYMENT_CARD_TYPE)
                )
            ) {
                Result.failure<TokenizedPaymentCard>(it)
            }
        }
    }

    class EncryptCallback(
        private val continuation: CancellableContinuation<Result<TokenizedPaymentCard>>,
        private val card: PaymentCard
    ) : s00.a_2 {

        /**
         * last4 comes from the card as the caller gave it, not from the trimmed number.
         */
        override fun a(response: EncryptTransactionResponse) {
            val tokenized = TokenizedPaymentCard(
                factor = response.z,
                tokenValue = response.A,
                type = card.type,
                last4 = card.number.R0()
            )
            continuation.resume(Result.success(tokenized)) {
                Result.failure<TokenizedPaymentCard>(it)
            }
        }

        override fun b(response: ErrorTransactionResponse?) {
            val type = PaymentErrorType.INVALID_PAYMENT_CARD
            // Takes the first message text when the response has any; otherwise the cause carries
            // a null message.
            val message = response?.s?.z?.takeIf { it.isNotEmpty() }?.get(0)?.z
            val finalResult = Result.failure<TokenizedPaymentCard>(
                ApiException(type = type, cause = IllegalArgumentException(message))
            )
            continuation.resume(finalResult) {
                Result.failure<TokenizedPaymentCard>(it)
            }
        }
    }
}
