/*
 * Shows PlaceholderScreen on the parent fragment manager under tag z, then sends the points-link
 * analytics event.
 */
package rewards5

import app.analytics.bridge.invokeWith
import rewards.history.PointsLinkMap
import rewards2.PlaceholderScreen
import com.eldenex.android.rewards.RewardsFragment

class ShowFirstInfoDialogAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        PlaceholderScreen().show(rewardsFragment.parentFragmentManager, "z")
        rewardsFragment.viewModel.eventTracker.invokeWith(PointsLinkMap.POINTS_LINK)
    }
}
