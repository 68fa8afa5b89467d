/*
 * Lifecycle observer bound to one RewardsFragment: on each ON_START it builds a start analytics
 * event and sends it through the fragment view model's events, and it ignores every other event.
 */
package rewards2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.eldenex.feature.rewards.fragment.RewardsFragment;
import com.eldenex.feature.rewards.viewmodel.RewardsFragmentViewModel;

import analytics2.AnalyticsEvent;

import app.dialog.DialogUtils;


public final class RewardsStartObserver implements LifecycleEventObserver {
    public final RewardsFragment owner;

    public RewardsStartObserver(RewardsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Fires on every start, so a fragment that stops and starts twice sends two events, not
        // one.
        if (event == Lifecycle.Event.ON_START) {
            // Uses the stored fragment rather than the lifecycleOwner argument, and the cast
            // requires getViewModel to return a RewardsFragmentViewModel.
            RewardsFragmentViewModel viewModel = (RewardsFragmentViewModel) this.owner.getViewModel();
            AnalyticsEvent startEvent = DialogUtils.startEvent();
            DialogUtils.sendEvent(viewModel.events, startEvent);
        }
    }
}
