/*
 * Sends an analytics event through the view model's tracker, then navigates from rewards to the
 * store selector with no arguments or options. The event is recorded before navigation is
 * attempted.
 */
package rewards5

import androidx.navigation.fragment.findNavController
import analyticsevents.AnalyticsEventFactory
import app.analytics.bridge.invokeWith
import com.eldenex.android.R
import com.eldenex.android.rewards.RewardsFragment

class OpenStoreSelectorAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = rewardsFragment.viewModel
        viewModel.tracker.invokeWith(AnalyticsEventFactory.create())
        rewardsFragment.findNavController().navigate(
            R.id.action_rewardsFragment_to_storeSelectorFragment, null, null
        )
    }
}
