/*
 * Gson model holding a tokenization type and the raw payment token.
 */
package payment.google2
import com.google.gson.annotations.SerializedName

internal data class PaymentMethodTokenizationData(
    @SerializedName("type")
    val type: String,

    @SerializedName("token")
    val token: String
)
