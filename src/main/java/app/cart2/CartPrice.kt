package app.cart2

import pricing.BonusCashReward
import pricing.PriceBreakdown

/**
 * Cart totals, with taxes and discounts kept as breakdown lists.
 */
data class CartPrice(
    val subtotal: BonusCashReward,
    val taxes: List<PriceBreakdown>,
    val discounts: List<PriceBreakdown>,
    val grandTotal: BonusCashReward
)
