/*
 * Asks Google Pay whether the device can pay with the given card networks, as a suspending call
 * that resumes with the client's Boolean answer or a failure. The request JSON is built the same
 * way as for a payment, from a single card payment method using the gateway merchant id. The
 * task's outcome reaches the coroutine through small listener classes: ReadyFailureListener wraps
 * errors in ApiException tagged GOOGLE_PAY, and ReadyResultCallback forwards the Boolean to
 * ReadyResultHandler, which resumes.
 */
package app.payment

import app.apierror.ApiException
import app.payment2.PaymentErrorType
import authentication.remote.OptionsApi
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import payment.google.PaymentMethodsRequest
import util.CollectionsUtil

internal class GooglePayWalletManager(
    private val paymentsClient: PaymentsClient,
    private val gson: Gson,
    private val paymentGatewayMerchantId: String
) : OptionsApi {

    override suspend fun checkOptions(options: List<String>): Result<Boolean> = suspendCancellableCoroutine { continuation ->
        val allowedCardNetworks = options
        val paymentMethodsRequest = PaymentMethodsRequest(arrayOf(CollectionsUtil.cardPaymentMethod(paymentGatewayMerchantId, allowedCardNetworks)))
        val paymentMethodsRequestJson = gson.toJson(paymentMethodsRequest)

        val request = IsReadyToPayRequest.fromJson(paymentMethodsRequestJson)

        // A completed Task fires either its success listeners or its failure listeners, so the
        // continuation is resumed once.
        paymentsClient.isReadyToPay(request).run {
            addOnFailureListener(ReadyFailureListener(continuation))
            addOnSuccessListener(ReadyResultCallback(ReadyResultHandler(continuation)))
        }
    }

    internal class ReadyFailureListener(private val continuation: CancellableContinuation<Result<Boolean>>) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            val result = Result.failure<Boolean>(ApiException(PaymentErrorType.GOOGLE_PAY, exception))
            // Used when the coroutine was cancelled before this failure arrived; it only builds a
            // Result from the cause.
            continuation.resume(result, ReadyExceptionHandler)
        }

        private object ReadyExceptionHandler : (Throwable) -> Unit {
            override fun invoke(throwable: Throwable) {
                Result.failure<Unit>(throwable)
            }
        }
    }

    internal class ReadyResultHandler(private val continuation: CancellableContinuation<Result<Boolean>>) : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
            // A false answer is still a success: the device is reachable but can't pay with these
            // networks.
            continuation.resume(Result.success(result), ReadyResultFailureHandler)
        }
    }

    /**
     * Adapts a plain function to the Play services listener interface, keeping the resume logic in
     * ReadyResultHandler.
     */
    internal class ReadyResultCallback(private val handler: (Boolean) -> Unit) : OnSuccessListener<Boolean> {
        override fun onSuccess(result: Boolean) {
            handler.invoke(result)
        }
    }
}
