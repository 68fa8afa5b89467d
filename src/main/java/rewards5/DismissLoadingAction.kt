/*
 * Ends the loading state by calling navigateToAccountAuth with false.
 */
package rewards5

import com.eldenex.android.rewards.RewardsFragment

class DismissLoadingAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        rewardsFragment.navigateToAccountAuth(false)
    }
}
