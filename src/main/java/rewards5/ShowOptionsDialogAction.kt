/*
 * Shows WeeklyAdSheet on the parent fragment manager under tag x, with no callbacks or tracking.
 */
package rewards5

import rewards2.WeeklyAdSheet
import com.eldenex.android.rewards.RewardsFragment

class ShowOptionsDialogAction(
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        WeeklyAdSheet().show(rewardsFragment.parentFragmentManager, "x")
    }
}
