/*
 * Customer profile with contact details, saved addresses, saved cards and an optional available
 * reward.
 */
package app.cart2

import pricing.BonusCashReward

data class Customer(
    val firstname: String,
    val lastname: String,
    val email: String,
    val addresses: List<Address>,
    val availableReward: BonusCashReward?,
    val cardsList: List<CardInfo2>,
)
