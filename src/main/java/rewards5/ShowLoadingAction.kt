/*
 * Starts the loading state by calling navigateToAccountAuth with true, the counterpart of
 * DismissLoadingAction.
 */
package rewards5

import com.eldenex.android.rewards.RewardsFragment

class ShowLoadingAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        rewardsFragment.navigateToAccountAuth(true)
    }
}
