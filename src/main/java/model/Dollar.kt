/*
 * Amount variant that carries a money value as a BonusCashReward.
 */
package model

import pricing.BonusCashReward
data class Dollar(val money: BonusCashReward) : Amount
