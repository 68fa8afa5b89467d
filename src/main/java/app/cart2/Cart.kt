package app.cart2

import app.payment2.PaymentMethod
import pricing.BonusCashReward

/**
 * Cart snapshot; optional fields stay null until the checkout steps set them.
 */
data class Cart(
    val id: String,
    val email: String?,
    val items: List<CartItem>,
    val price: CartPrice,
    val appliedReward: BonusCashReward?,
    val couponCodes: List<String>,
    val totalQuantity: Int,
    val shippingAddress: app.model.address.Address?,
    val shippingInfo: String?,
    val billingAddress: app.model.address.Address?,
    val shippingAmount: BonusCashReward?,
    val selectedPaymentMethod: SelectedPaymentMethod?,
    val rewards: Rewards?,
    val totalSavings: BonusCashReward?
) {

    /**
     * Returns false only when a complete billing address is set and the selected method has a
     * non-empty code of type AUTHORIZE_NET; every other case asks for card entry.
     */
    fun isCardEntryRequired(): Boolean {
        val address = billingAddress
        val paymentMethod = selectedPaymentMethod

        return if (address != null && address.isComplete()) {
            // Cart has a valid billing address set
            if (paymentMethod != null) {
                // Cart has a payment method selected
                if (paymentMethod.code.isEmpty()) {
                    // Payment method is not saved on the cart, cannot be card
                    true
                } else when (paymentMethod.paymentType) {
                    PaymentMethod.AUTHORIZE_NET -> {
                        // Payment method has paymentType as the saved card
                        false
                    }
                    else -> {
                        // Payment method has some other paymentType, not a card
                        true
                    }
                }
            } else {
                // Cart does not have a payment method selected
                true
            }
        } else {
            // Cart does not have a valid billing address set
            true
        }
    }

    /**
     * Reward amounts for this cart, each held as a BonusCashReward.
     */
    data class Rewards(
        val applied: BonusCashReward,
        val earnable: BonusCashReward,
        val available: BonusCashReward
    )

}
