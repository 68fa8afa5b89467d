/*
 * Holds the points history screen's default filter, its histories and two load-error flags.
 */
package app.rewards.history

data class PointsHistoryState(
    val defaultFilter: PointsHistoryFilter,
    val histories: List<PointsHistoryDetailsState>,
    val pointsHistoryError: Boolean,
    val pointsHistoryDetailsError: Boolean
)
