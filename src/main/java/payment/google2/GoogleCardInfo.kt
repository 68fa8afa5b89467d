/*
 * Gson model of card info: network name, details text and billing address.
 */
package payment.google2
import com.google.gson.annotations.SerializedName

internal data class GoogleCardInfo(
    @SerializedName("cardNetwork")
    val cardNetwork: String,

    @SerializedName("cardDetails")
    val cardDetails: String,

    @SerializedName("billingAddress")
    val billingAddress: GoogleAddress
)
