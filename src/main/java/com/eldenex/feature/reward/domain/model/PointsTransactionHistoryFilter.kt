/*
 * Domain filter for points history, with no serialization details attached.
 */
package com.eldenex.feature.reward.domain.model

import androidx.annotation.Keep

@Keep
enum class PointsTransactionHistoryFilter {
    AVAILABLE,
    EXPIRING_SOON,
    CONVERTED,
    EXPIRED
}
