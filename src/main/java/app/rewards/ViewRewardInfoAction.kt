/*
 * Default do-nothing callback for PostPurchaseRewardsNavigation.viewRewardInfo.
 */
package app.rewards

internal object ViewRewardInfoAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
