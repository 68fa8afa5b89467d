/*
 * Cart-level totals: subtotal and grand total, plus labeled tax and discount lines.
 */
package app.cart2

import pricing.BonusCashReward
import pricing.LabeledPrice

data class CartPrice(
    val subtotal: BonusCashReward,
    val taxes: List<LabeledPrice>,
    val discounts: List<LabeledPrice>,
    val grandTotal: BonusCashReward
)
