package util

import com.eldenex.core.shop.Offer
import com.eldenex.entity.inmart.TOffer
import payment.google.CardPaymentMethod
import payment.google.GatewayParameters
import payment.google.GooglePaymentParameters
import payment.google.TokenizationSpecification
import signin.state.CriteriaStatus
import signin.state.PasswordCriteria
import signin.state.PasswordCriteriaItem

/**
 * Turns the digital-coupon service's offers into the app's offer cards.
 */
object CollectionsUtil {

    /** An analytics events map that counts one [event] (e.g. "event2" for a form start). */
    fun singleEventMap(event: String): HashMap<String, Any?> = eventsOf(event)

    /**
     * The card shows name (brand) as its title, code (value text) as its price, barcode (short
     * description) as its note and sku (image address) as its picture; isFeatured marks an offer
     * the customer has already clipped. endDate is the last day to clip, expirationDate the last
     * day to redeem.
     */
    fun toOffer(tOffer: TOffer): Offer {
        val offer = Offer()
        offer.id = tOffer.mdid
        offer.type = Offer.OfferType.VALREZO_COUPON_CARD
        offer.title = tOffer.clipType
        offer.name = tOffer.brand
        offer.brand = tOffer.brand
        offer.code = tOffer.valueText
        offer.price = tOffer.value
        offer.description = tOffer.description
        offer.subtitle = tOffer.shortDescription
        offer.barcode = tOffer.shortDescription
        offer.imageUrl = tOffer.imageUrl
        offer.sku = tOffer.enhancedImageUrl ?: tOffer.imageUrl
        offer.termsUrl = tOffer.terms
        offer.footer = tOffer.badge
        offer.minPurchase = tOffer.minPurchase?.toDoubleOrNull()?.toInt() ?: 0
        offer.startDate = (tOffer.redemptionStartDateTime ?: tOffer.clipStartDate)?.iso
        offer.endDate = tOffer.clipEndDate?.iso
        offer.expirationDate = (tOffer.expirationDateTime ?: tOffer.expirationDate)?.iso
        offer.isFeatured = tOffer.clipped
        return offer
    }

    /**
     * Google Pay's card payment method: the given card networks, tokenized through the Authorize.Net
     * gateway for the merchant id.
     */
    internal fun cardPaymentMethod(gatewayMerchantId: String, allowedCardNetworks: List<String>) =
        CardPaymentMethod(
            GooglePaymentParameters(allowedCardNetworks.toTypedArray()),
            TokenizationSpecification(GatewayParameters(gatewayMerchantId))
        )

    /**
     * Checks a password against the sign-up criteria: 8 or more characters, upper and lower case
     * letters, and a number. A criterion not met shows as ERROR once the form was submitted and as
     * INACTIVE while the user is still typing.
     */
    fun validatePassword(password: String, isSubmit: Boolean): List<PasswordCriteriaItem> {
        val unmet = if (isSubmit) CriteriaStatus.ERROR else CriteriaStatus.INACTIVE
        fun status(met: Boolean) = if (met) CriteriaStatus.SUCCESS else unmet
        return listOf(
            PasswordCriteriaItem(PasswordCriteria.CHARACTERS_LENGTH, status(password.length >= 8)),
            PasswordCriteriaItem(
                PasswordCriteria.UPPER_LOWER_LETTERS,
                status(password.any { it.isUpperCase() } && password.any { it.isLowerCase() })
            ),
            PasswordCriteriaItem(PasswordCriteria.ONE_NUMBER, status(password.any { it.isDigit() })),
        )
    }
}
