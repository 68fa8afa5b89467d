/*
 * Holds rewards callbacks; viewRewardInfo defaults to do-nothing ViewRewardInfoAction.
 */
package app.rewards

data class PostPurchaseRewardsNavigation(
    val login: () -> Unit,
    val enrollInWellness: () -> Unit,
    val viewRewardInfo: () -> Unit = ViewRewardInfoAction,
)
