/*
 * Keeps the more screen's view model in step with navigation by recording, on every destination
 * change, whether the more fragment itself is showing.
 */
package app.injection;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.eldenex.android.R;
import com.eldenex.android.more.MoreFragment;

public final class MoreDestinationListener implements NavController.OnDestinationChangedListener {

    public final MoreFragment fragment;

    public MoreDestinationListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        final int UNSET = MoreFragment.UNSET;

        MoreFragment mf = this.fragment;

        // These Kotlin checks throw NullPointerException if the fragment, controller or
        // destination is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mf, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");

        if (destination.getId() == R.id.moreFragment) {
            mf.getViewModel().moreFragmentVisible.setValue(true);
            // Returning to the more fragment also resets the selected position to -1, so no item
            // stays selected. Any other destination only clears visibility.
            mf.getViewModel().selectedPosition.setValue(-1);
        } else {
            mf.getViewModel().moreFragmentVisible.setValue(false);
        }
    }
}
