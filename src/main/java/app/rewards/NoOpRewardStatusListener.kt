/*
 * Two-argument callback that ignores both inputs; RewardsContent's default status listener.
 */
package app.rewards

object NoOpRewardStatusListener : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: String) {

    }
}
