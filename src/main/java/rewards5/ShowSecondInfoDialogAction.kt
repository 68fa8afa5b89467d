package rewards5

import app.events.EventTracker
import rewards.history.BonusCashLinkMap
import rewards2.EmptyStateSheet
import com.eldenex.android.rewards.RewardsFragment

class ShowSecondInfoDialogAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    /**
     * Creates a new EmptyStateSheet on every call and then records the bonus cash link event.
     */
    override fun invoke() {
        EmptyStateSheet().X0(rewardsFragment.U(), "b0")
        EventTracker.INVOKE_WITH(
            rewardsFragment.viewModel.eventTracker, BonusCashLinkMap.BONUS_CASH_LINK)
    }
}
