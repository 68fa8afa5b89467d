package coupons

import ek.b_2

/**
 * Wrapper whose only content is the nested history object.
 */
internal data class RewardTransactionResponse(
    @b_2("BonusCashTransactionHistoryData") val bonusCashTransactionHistoryData: BonusCashTransactionHistory
)
