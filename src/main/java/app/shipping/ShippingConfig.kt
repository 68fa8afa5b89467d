package app.shipping

import pricing.BonusCashReward

/**
 * The store's shipping terms: the subtotal from which shipping is free, and the flat rate below
 * it. Either may be missing when the store doesn't set it.
 */
data class ShippingConfig(
    val freeShippingTotal: BonusCashReward?,
    val shippingAmount: BonusCashReward?
)
