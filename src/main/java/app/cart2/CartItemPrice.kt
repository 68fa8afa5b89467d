/*
 * Per-item and subtotal amounts for a cart line, with optional total discount and labeled
 * discounts.
 */
package app.cart2

import pricing.BonusCashReward
import pricing.LabeledPrice

data class CartItemPrice(
    val perItem: BonusCashReward,
    val subTotal: BonusCashReward,
    val subTotalIncludingTaxes: BonusCashReward,
    val totalItemDiscount: BonusCashReward?,
    val discounts: List<LabeledPrice>?
)
