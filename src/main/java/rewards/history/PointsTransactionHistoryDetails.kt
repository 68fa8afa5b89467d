/*
 * Points history detail list tagged with an id and the filter applied.
 */
package rewards.history

import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter

data class PointsTransactionHistoryDetails(val id: String, val filter: PointsTransactionHistoryFilter, val transactions: List<PointsTransactionDetail>)
