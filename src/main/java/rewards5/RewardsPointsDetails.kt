/*
 * Mutable rewards-points display state; every field has a default, so it can start empty.
 */
package rewards5

data class RewardsPointsDetails(
    var numberOfToken: Int = 0,
    var coinsValue: String? = null,
    var isTokenActive: Boolean = false,
    var pointsMeterProgress: Float = 0.0f
)
