package app.payment

import app.apierror.ApiException
import app.payment2.PaymentErrorType
import authentication.remote.OptionsApi
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import lg.e_2
import lg.f_2
import lg.k_2
import payment.google.PaymentMethodsRequest
import te.q_2
import util.CollectionsUtil
import we.j_2

internal class GooglePayWalletManager(
    private val paymentsClient: qg.d_2,
    private val gson: Gson,
    private val paymentGatewayMerchantId: String
) : OptionsApi {

    /**
     * This checks readiness using the same card payment method that loadPaymentData sends. Either
     * the failure listener or the success callback resumes the continuation once.
     */
    override suspend fun isReadyToPay(allowedCardNetworks: List<String>): Result<Boolean> = suspendCancellableCoroutine { continuation ->
        val paymentMethodsRequest = PaymentMethodsRequest(arrayOf(CollectionsUtil.cardPaymentMethod(paymentGatewayMerchantId, allowedCardNetworks)))
        val paymentMethodsRequestJson = gson.toJson(paymentMethodsRequest)

        val request = IsReadyToPayRequest()
        j_2.k(paymentMethodsRequestJson, "isReadyToPayRequestJson cannot be null!")
        request.D = paymentMethodsRequestJson

        val builder = q_2.b()
        builder.d = 23705
        builder.a = com.google.android.gms.internal.clearcut.f_2(request)

        // The failure listener is attached with the k_2.a executor and the success callback
        // without one.
        paymentsClient.g(0, builder.a()).run {
            d(k_2.a, ReadyFailureListener(continuation))
            p(ReadyResultCallback(ReadyResultHandler(continuation)))
        }
    }

    /**
     * Wraps any task exception as a GOOGLE_PAY ApiException, so callers get a single error type.
     */
    internal class ReadyFailureListener(private val continuation: CancellableContinuation<Result<Boolean>>) : e_2 {
        override fun c(exception: Exception) {
            val result = Result.failure<Boolean>(ApiException(PaymentErrorType.GOOGLE_PAY, exception))
            continuation.resume(result, ReadyExceptionHandler)
        }

        private object ReadyExceptionHandler : (Throwable) -> Unit {
            override fun invoke(throwable: Throwable) {
                Result.failure<Unit>(throwable)
            }
        }
    }

    /**
     * A false readiness value is still a success; only task exceptions produce a failed Result.
     */
    internal class ReadyResultHandler(private val continuation: CancellableContinuation<Result<Boolean>>) : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
            continuation.resume(Result.success(result), ReadyResultFailureHandler)
        }
    }

    internal class ReadyResultCallback(private val handler: (Boolean) -> Unit) : f_2<Boolean> {
        override fun onSuccess(result: Boolean) {
            handler.invoke(result)
        }
    }
}
