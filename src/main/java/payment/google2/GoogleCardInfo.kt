package payment.google2
import com.google.gson.annotations.SerializedName

/**
 * cardDetails is taken as the card's last digits for display, and cardNetwork must match some
 * CardBrand.network.
 */
internal data class GoogleCardInfo(
    @JsonFieldName("cardNetwork")
    val cardNetwork: String,

    @JsonFieldName("cardDetails")
    val cardDetails: String,

    @JsonFieldName("billingAddress")
    val billingAddress: GoogleAddress
)
