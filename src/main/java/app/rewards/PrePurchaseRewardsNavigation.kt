/*
 * Bundles four callbacks: login, wellness enrolment, reward-status changes and viewing reward
 * info.
 */
package app.rewards

data class PrePurchaseRewardsNavigation(
    val login: () -> Unit,
    val enrollInWellness: () -> Unit,
    val onRewardStatusChanged: (Boolean, String) -> Unit,
    val viewRewardInfo: () -> Unit,
)
