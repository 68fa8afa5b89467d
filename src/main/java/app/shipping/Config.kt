/*
 * Holds the optional free-shipping total and the shipping amount, both as BonusCashReward.
 */
package app.shipping

import pricing.BonusCashReward

data class Config(
    val freeShippingTotal: BonusCashReward?,
    val shippingAmount: BonusCashReward?
)
