/*
 * Dispatches a click for BaseFragment targets: the stored index picks one of three branches,
 * target is cast to the fragment type that branch needs, and the action runs inside Dynatrace
 * enter and exit tracing. Index 0 starts from the prescriptions screen and sets a flag on the
 * parent linked-accounts fragment before navigating. Index 1 swaps the ValreZo filter sheet for
 * the filter options.
 */
package app.pharmacy.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.eldenex.android.R;
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment;
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment;
import com.eldenex.android.shop.ValreZoFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;

import app.di.BaseFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.navigation.fragment.NavHostFragment;
import com.dynatrace.android.callback.Callback;

/**
 * {@code index} selects the action: 0 opens the transfer screen, 1 dismisses the
 * ValreZo loading dialog, anything else goes back from password recovery.
 */
public final class IndexedNavigationClickListener implements View.OnClickListener {
    public final int index;
    public final BaseFragment target;

    public IndexedNavigationClickListener(BaseFragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment target = this.target;
        switch (index) {
            case 0: {
                Fragment fragment = (RxMyPrescriptionsFragment) target;
                Callback.onClick_ENTER(view);
                try {
                    // A parent of another type throws ClassCastException here. With no parent, the
                    // flag step is skipped and navigation still runs.
                    RxLinkedAccountsFragment parent = (RxLinkedAccountsFragment) fragment.getParentFragment();
                    if (parent != null) {
                        // Set before navigate, so the parent already holds true when the transfer
                        // screen opens.
                        parent.isRefillOpen = true;
                    }

                    // The NavController is found from this child fragment rather than from the
                    // parent.
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_RxMyPrescriptionsFragment_to_RxTransferFragment, null, null);
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
            case 1: {
                ValreZoFragment fragment = (ValreZoFragment) target;
                Callback.onClick_ENTER(view);
                try {
                    BottomSheetDialog loadingDialog = fragment.filterDialog;
                    // The filter dialog is dismissed before showFilterOptions runs, so the old
                    // sheet is closed first.
                    loadingDialog.dismiss();
                    fragment.showFilterOptions();
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
            default: {
                // Reached by every index except 0 and 1, so such listeners need a
                // RAPasswordRecoveryFragment target.
                RAPasswordRecoveryFragment fragment = (RAPasswordRecoveryFragment) (Object) target;
                Callback.onClick_ENTER(view);
                try {
                    fragment.onBackPressed();
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
        }
    }
}
