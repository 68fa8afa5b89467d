/*
 * Maps each domain points-history filter to the REST filter value of the same name; the when is
 * exhaustive, so a new domain filter fails to compile until it is mapped here.
 */
package app.reward.history

import com.eldenex.feature.reward.data.rest.model.PointsTransactionHistoryFilterData
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter

fun PointsTransactionHistoryFilter.toFilterData(): PointsTransactionHistoryFilterData =
    when (this) {
        PointsTransactionHistoryFilter.AVAILABLE -> PointsTransactionHistoryFilterData.AVAILABLE
        PointsTransactionHistoryFilter.EXPIRING_SOON ->
            PointsTransactionHistoryFilterData.EXPIRING_SOON

        PointsTransactionHistoryFilter.CONVERTED -> PointsTransactionHistoryFilterData.CONVERTED
        PointsTransactionHistoryFilter.EXPIRED -> PointsTransactionHistoryFilterData.EXPIRED
    }
