/*
 * An offer's display text, coupon value, triggering Amount, limit and group id.
 */
package model

import pricing.BonusCashReward

data class RewardOffer(
    val title: String,
    val description: String,
    val couponAmount: BonusCashReward,
    val trigger: Amount,
    val limit: Int,
    val offerGroupId: String
)
