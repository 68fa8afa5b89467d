/*
 * Bundles the rewards screen's navigation callbacks for login, wellness enrollment and reward
 * info.
 */
package app.rewards

data class RewardsNavigation(
    val login: () -> Unit,
    val enrollInWellness: () -> Unit,
    val viewRewardInfo: () -> Unit,
)
