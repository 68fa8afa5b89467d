/*
 * Maps the points-history filter strings used on the wire to Kotlin constants through Gson's
 * SerializedName, and getDomain converts each one to the domain filter of the same name. @Keep
 * stops shrinking from renaming the constants that Gson resolves by reflection.
 */
package com.eldenex.feature.reward.data.rest.model

import androidx.annotation.Keep
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter
import com.google.gson.annotations.SerializedName

@Keep
enum class PointsTransactionHistoryFilterData {
    @SerializedName("Available")
    AVAILABLE,

    @SerializedName("ExpiringSoon")
    EXPIRING_SOON,

    @SerializedName("Converted")
    CONVERTED,

    @SerializedName("Expired")
    EXPIRED;

    /**
     * The when has no else branch, so a new constant fails to compile until it is mapped.
     */
    fun getDomain(): PointsTransactionHistoryFilter =
        when (this) {
            AVAILABLE -> PointsTransactionHistoryFilter.AVAILABLE
            EXPIRING_SOON -> PointsTransactionHistoryFilter.EXPIRING_SOON
            CONVERTED -> PointsTransactionHistoryFilter.CONVERTED
            EXPIRED -> PointsTransactionHistoryFilter.EXPIRED
        }
}
