package payment.google2
import com.google.gson.annotations.SerializedName

/**
 * cardInfo is nullable here, but toPaymentRequest requires it to be present.
 */
internal data class GooglePaymentMethodData(
    @JsonFieldName("type")
    val type: String,

    @JsonFieldName("description")
    val description: String,

    @JsonFieldName("info")
    val cardInfo: GoogleCardInfo?,

    @JsonFieldName("tokenizationData")
    val tokenizationData: PaymentMethodTokenizationData
)
