/*
 * Gson model of the payment method section: type, description, optional card info, and
 * tokenization data holding the token.
 */
package payment.google2
import com.google.gson.annotations.SerializedName

internal data class GooglePaymentMethodData(
    @SerializedName("type")
    val type: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("info")
    val cardInfo: GoogleCardInfo?,

    @SerializedName("tokenizationData")
    val tokenizationData: PaymentMethodTokenizationData
)
