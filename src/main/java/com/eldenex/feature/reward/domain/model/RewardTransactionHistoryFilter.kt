/*
 * Domain filter for reward history, kept apart from the wire strings.
 */
package com.eldenex.feature.reward.domain.model

import androidx.annotation.Keep

@Keep
enum class RewardTransactionHistoryFilter {
    AVAILABLE,
    PENDING,
    EXPIRING_SOON,
    REDEEMED,
    EXPIRED,
}
