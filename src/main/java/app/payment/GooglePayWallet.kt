/*
 * Runs a Google Pay payment as a suspending call: it builds the payment request JSON with Gson,
 * asks the PaymentsClient to load payment data, and resumes the caller with a WalletTransaction or
 * a failure. When the client needs the user to act, the resolution is started through an activity
 * result launcher registered for this call, and the sheet's result returns through its callback.
 * Both success paths converge on deliverPaymentData, which converts the returned payment JSON into
 * the transaction.
 */
package app.payment

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.payment2.WalletTransaction
import authentication.remote.ProfileApi
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import payment.google.GooglePaymentDataRequest
import payment.google.MerchantInfo
import payment.google.TransactionInfo2
import payment.google2.GooglePaymentDataResponse
import java.util.concurrent.atomic.AtomicInteger
import util.CollectionsUtil
import com.google.android.gms.common.Feature

class GooglePayWallet(
    private val activity: ComponentActivity,
    private val paymentsClient: PaymentsClient,
    private val gson: Gson,
    private val paymentGatewayMerchantId: String
) : ProfileApi {


    /**
     * Suspends until one outcome is delivered: a converted transaction, a CancellationException
     * when the sheet returns any code other than RESULT_OK, or the client's own error.
     */
    override suspend fun submitProfile(amount: Float,
                                         currencyCode: String,
                                         allowedCardNetworks: List<String>,
                                         merchantName: String): Result<WalletTransaction> = suspendCancellableCoroutine { continuation ->
        val contract = ActivityResultContracts.StartIntentSenderForResult()
        val callback = ActivityResultCallback<ActivityResult> {
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data!!
                // The payment data comes back in the intent extras
                val parcel: PaymentData? = PaymentData.getFromIntent(intent)
                deliverPaymentData(parcel!!, continuation)
            } else {
                continuation.resume(Result.failure(CancellationException()), ResultFailureHandler)
            }
        }
        // Each call registers under a fresh key from the shared counter, for example
        // "activity_rq#0" and then "activity_rq#1", so repeated calls don't replace one another's
        // callback; the registry throws if the activity is already STARTED when this runs.
        val launcher = activity.activityResultRegistry.register(
            "activity_rq#" + requestCounter.getAndIncrement(),
            activity,
            contract,
            callback)

        // The amount goes through Float.toString, so 12.5f becomes "12.5" and 10f becomes "10.0".
        val paymentData = GooglePaymentDataRequest(
            MerchantInfo(merchantName),
            arrayOf(CollectionsUtil.cardPaymentMethod(paymentGatewayMerchantId, allowedCardNetworks)),
            TransactionInfo2(amount.toString(), currencyCode))
        // PaymentDataRequest is built from Google Pay's JSON format, so the field names here come
        // from the serialized payment.google classes.
        val paymentDataJson = gson.toJson(paymentData)

        val request = PaymentDataRequest.fromJson(paymentDataJson)

        // A ResolvableApiException means the request needs user interaction, so the sheet is
        // launched and the result comes back through the callback above. Any other failure resumes
        // immediately with that status as the error.
        paymentsClient.loadPaymentData(request).addOnCompleteListener {
            if (it.isSuccessful) {
                val parcel: PaymentData = it.result
                deliverPaymentData(parcel, continuation)
            } else {
                when (val status = it.exception) {
                    is ResolvableApiException -> {
                        // The user has to resolve the request in the payment sheet
                        val intent = status.resolution
                        val intentRequest = IntentSenderRequest.Builder(intent.intentSender).build()
                        // The continuation is not resumed here; the launcher callback resumes it
                        // when the sheet closes.
                        launcher.launch(intentRequest)
                    }
                    else -> {
                        // Non-resolvable errors are passed through unwrapped, unlike checkOptions,
                        // which wraps them in ApiException.
                        continuation.resume(Result.failure(status as Throwable), LoadFailureHandler)
                    }
                }
            }
        }
    }

    /**
     * Serializes the PaymentData back to JSON and reparses it with Gson into
     * GooglePaymentDataResponse, whose toPaymentRequest gives the WalletTransaction; both the
     * direct-success path and the sheet path end here.
     */
    private fun deliverPaymentData(paymentData: PaymentData, continuation: CancellableContinuation<Result<WalletTransaction>>) {
        val response = gson.fromJson(paymentData.toJson(), GooglePaymentDataResponse::class.java)
        val walletTransaction = response.toPaymentRequest()
        continuation.resume(Result.success(walletTransaction), PaymentDataFailureHandler)
    }

    private companion object {
        // Keys of the result launchers this wallet registers, one per payment sheet
        val requestCounter = AtomicInteger()
    }

    /**
     * Cancellation handler for resume: if the coroutine was already cancelled, it receives the
     * cause and only builds a failed Result, which it does not return.
     */
    private object LoadFailureHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
    }
}
