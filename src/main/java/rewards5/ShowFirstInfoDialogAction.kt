package rewards5

import app.events.EventTracker
import rewards.history.PointsLinkMap
import rewards2.PlaceholderScreen
import com.eldenex.android.rewards.RewardsFragment

class ShowFirstInfoDialogAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    /**
     * Creates a new PlaceholderScreen on every call and then records the points link event.
     */
    override fun invoke() {
        PlaceholderScreen().X0(rewardsFragment.U(), "z")
        EventTracker.INVOKE_WITH(rewardsFragment.viewModel.eventTracker, PointsLinkMap.POINTS_LINK)
    }
}
