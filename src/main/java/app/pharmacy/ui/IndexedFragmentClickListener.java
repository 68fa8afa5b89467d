/*
 * Runs the same dispatch for BaseFragment targets: the stored index chooses a branch, target is
 * cast to that branch's fragment type, and the action runs between Dynatrace enter and exit calls.
 * Because the exit is in finally, tracing stays balanced when an action throws. Any index except 0
 * and 1 falls through to the default branch.
 */
package app.pharmacy.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.eldenex.android.pharmacy.RxLinkedFamilyAcountsFragment;
import com.eldenex.android.shop.ValreZoFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;

import androidx.fragment.app.FragmentActivity;
import app.binding.OffersSearchBinding;
import app.di.BaseFragment;
import com.dynatrace.android.callback.Callback;

/**
 * {@code index} selects the action: 0 dismisses the family-link dialog and goes back,
 * 1 selects the second tab in ValreZo, anything else shows password recovery step 5.
 */
public final class IndexedFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final BaseFragment target;

    public IndexedFragmentClickListener(BaseFragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment target = this.target;
        switch (index) {
            case 0: {
                RxLinkedFamilyAcountsFragment fragment = (RxLinkedFamilyAcountsFragment) target;
                Callback.onClick_ENTER(view);
                try {
                    Dialog dialog = fragment.activeDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // getActivity returns null once the fragment is detached, and then the tap
                    // only dismisses the dialog.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
            case 1: {
                ValreZoFragment fragment = (ValreZoFragment) target;
                Callback.onClick_ENTER(view);
                try {
                    OffersSearchBinding binding = fragment.binding;
                    if (binding != null) {
                        // Each null check stops quietly: no binding, no tab layout, or fewer than
                        // two tabs (getTabAt(1) returns null) leaves the selected tab unchanged.
                        TabLayout tabLayout = binding.tabLayout;
                        if (tabLayout != null) {
                            TabLayout.Tab tab = tabLayout.getTabAt(1);
                            if (tab != null) {
                                tab.select();
                            }
                        }
                    }
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
            default: {
                // Casting through Object lets this compile whatever the declared type is, but
                // target must still be a RAPasswordRecoveryFragment at run time, or the cast
                // throws before tracing starts.
                RAPasswordRecoveryFragment fragment = (RAPasswordRecoveryFragment) (Object) target;
                Callback.onClick_ENTER(view);
                try {
                    fragment.showStep(5);
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
        }
    }
}
