package app.payment

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.payment2.WalletTransaction
import authentication.remote.ProfileApi
import com.google.android.gms.common.Feature
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import payment.google.GooglePaymentDataRequest
import payment.google.MerchantInfo
import payment.google.TransactionInfo
import payment.google2.GooglePaymentDataResponse
import te.q_2
import util.CollectionsUtil
import we.j_2

/**
 * Bridges the payment sheet to a suspend call. Each loadPaymentData call registers its own result
 * launcher and resumes its continuation exactly once, either with the parsed transaction or with a
 * failure.
 */
class GooglePayWallet(
    private val activity: b.k_2,
    private val paymentsClient: qg.d_2,
    private val gson: Gson,
    private val paymentGatewayMerchantId: String
) : ProfileApi {


    override suspend fun loadPaymentData(amount: Float,
                                         currencyCode: String,
                                         allowedCardNetworks: List<String>,
                                         merchantName: String): Result<WalletTransaction> = suspendCancellableCoroutine { continuation ->
        val contract = f.e_2()
        val callback = e.a_2<ActivityResult> {
            if (it.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result is expected to carry data; a null intent here throws instead
                // of resuming.
                val intent = it.data!!
                // The payment data comes back as a marshalled parcel in the intent extras
                val creator: Parcelable.Creator<PaymentData> = PaymentData.CREATOR
                val byteArrayExtra = intent.getByteArrayExtra("com.google.android.gms.wallet.PaymentData")
                val parcel: PaymentData? = if (byteArrayExtra == null) {
                    null
                } else {
                    j_2.j(creator)
                    // The parcel is rewound to position 0 before reading, because unmarshall
                    // leaves the position at the end of the bytes.
                    val source = Parcel.obtain()
                    source.unmarshall(byteArrayExtra, 0, byteArrayExtra.size)
                    source.setDataPosition(0)
                    val created = creator.createFromParcel(source)
                    source.recycle()
                    created
                }
                // A missing extra under RESULT_OK throws here rather than resuming with a failure.
                deliverPaymentData(parcel!!, continuation)
            } else {
                // Any non-OK result code, including the user dismissing the sheet, resumes with a
                // CancellationException wrapped in a failed Result.
                continuation.resume(Result.failure(CancellationException()), ResultFailureHandler)
            }
        }
        // The key is unique per registration because the counter increments on every call.
        val launcher = activity.K.c(
            "activity_rq#" + activity.J.getAndIncrement(),
            activity,
            contract,
            callback)

        val paymentData = GooglePaymentDataRequest(
            MerchantInfo(merchantName),
            arrayOf(CollectionsUtil.cardPaymentMethod(paymentGatewayMerchantId, allowedCardNetworks)),
            TransactionInfo(amount.toString(), currencyCode))
        val paymentDataJson = gson.toJson(paymentData)

        val request = PaymentDataRequest()
        j_2.k(paymentDataJson, "paymentDataRequestJson cannot be null!")
        request.H = paymentDataJson

        val builder = q_2.b()
        builder.a = pf.k_2(request)
        builder.c = arrayOf<Feature>(qg.w_2.a)
        builder.b = true
        builder.d = 23707

        // A status of type se.g_2 means the request needs user interaction, so the sheet is
        // launched and the result comes back through the callback above. Any other failure resumes
        // immediately with that status as the error.
        paymentsClient.g(1, builder.a()).c(lg.d_2<PaymentData> {
            if (it.m()) {
                val parcel: PaymentData = it.i()
                deliverPaymentData(parcel, continuation)
            } else {
                when (val status = it.h()) {
                    is se.g_2 -> {
                        // The user has to resolve the request in the payment sheet
                        val intent = status.s.A
                        val intentRequest = IntentSenderRequest.Builder(intent.intentSender).build()
                        (launcher as e.b_2<IntentSenderRequest>).a(intentRequest)
                    }
                    else -> {
                        continuation.resume(Result.failure(status as Throwable), LoadFailureHandler)
                    }
                }
            }
        })
    }

    /**
     * The JSON from PaymentData is parsed with Gson into GooglePaymentDataResponse before being
     * converted. A parse failure throws rather than resuming.
     */
    private fun deliverPaymentData(paymentData: PaymentData, continuation: CancellableContinuation<Result<WalletTransaction>>) {
        val response = gson.fromJson(paymentData.E, GooglePaymentDataResponse::class.java)
        val walletTransaction = response.toPaymentRequest()
        continuation.resume(Result.success(walletTransaction), PaymentDataFailureHandler)
    }

    /**
     * This is the cancellation handler passed to resume. It builds a Result and discards it, so
     * cancellation after resume has no effect.
     */
    private object LoadFailureHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
    }
}
