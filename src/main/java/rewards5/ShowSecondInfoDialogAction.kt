/*
 * Shows EmptyStateSheet on the parent fragment manager, then sends the bonus-cash-link event,
 * mirroring ShowFirstInfoDialogAction.
 */
package rewards5

import app.analytics.bridge.invokeWith
import rewards.history.BonusCashLinkMap
import rewards2.EmptyStateSheet
import com.eldenex.android.rewards.RewardsFragment

class ShowSecondInfoDialogAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        EmptyStateSheet().show(rewardsFragment.parentFragmentManager, "b0")
        rewardsFragment.viewModel.eventTracker.invokeWith(
            BonusCashLinkMap.BONUS_CASH_LINK)
    }
}
