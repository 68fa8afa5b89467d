/*
 * Gson model of a wallet payment result that converts into the app's WalletTransaction.
 * toPaymentRequest takes the email, shipping address and card info, and copies the shipping phone
 * number onto the billing address. It then Base64-encodes the payment token, looks up the card
 * brand by network name, and bundles everything under a fixed gateway key.
 */
package payment.google2

import android.util.Base64
import app.payment2.TokenizedPaymentCard
import app.payment2.WalletTransaction
import app.payment.model.CardBrand
import payment.google.ApiVersionedRequest
import com.google.gson.annotations.SerializedName

internal data class GooglePaymentDataResponse(
    @SerializedName("paymentMethodData")
    val paymentMethodData: GooglePaymentMethodData,

    @SerializedName("email")
    val email: String?,

    @SerializedName("shippingAddress")
    val shippingAddress: GoogleAddress?
) : ApiVersionedRequest() {

    /**
     * Requires email, shippingAddress and paymentMethodData.cardInfo to be present; any null one
     * throws NullPointerException, and a cardNetwork matching no CardBrand network makes first
     * throw NoSuchElementException.
     */
    fun toPaymentRequest(): WalletTransaction {
        val email = email!!
        val shippingAddress = shippingAddress!!.toPaymentAddress()
        val cardInfo = paymentMethodData.cardInfo!!
        val billingAddress = cardInfo
            .billingAddress
            .withPhoneNumber(this.shippingAddress.phoneNumber)
            .toPaymentAddress()
        val token = paymentMethodData.tokenizationData.token
        val tokenizedToken = Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)
        val cardLast4 = cardInfo.cardDetails
        val cardBrand = CardBrand.values().first { cardInfo.cardNetwork == it.network }
        val card = TokenizedPaymentCard(
            paymentMethodKey = PAYMENT_GATEWAY_TYPE,
            paymentMethodToken = tokenizedToken,
            ccType = cardBrand.cardType,
            ccLast4 = cardLast4,
        )
        return WalletTransaction(
            email = email,
            shippingAddress = shippingAddress,
            billingAddress = billingAddress,
            tokenizedPaymentCard = card,
        )
    }

    companion object {
        private const val PAYMENT_GATEWAY_TYPE = "COMMON.GOOGLE.INAPP.PAYMENT"
    }
}
