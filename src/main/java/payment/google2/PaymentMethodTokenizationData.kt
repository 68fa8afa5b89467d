package payment.google2
import com.google.gson.annotations.SerializedName

/**
 * token is passed on after Base64 encoding; type is not read by the shown code.
 */
internal data class PaymentMethodTokenizationData(
    @JsonFieldName("type")
    val type: String,

    @JsonFieldName("token")
    val token: String
)
