/*
 * Dispatches one of eight click actions chosen by the index given at construction, across home,
 * store, pharmacy, refill, shop and sign-up screens. The target is stored as
 * View.OnCreateContextMenuListener, which both Dialog and Fragment implement, and each branch
 * casts it to its own class, so the caller must pair index and target. Every branch brackets its
 * work in the monitoring library's ENTER and EXIT calls, with EXIT in finally so it runs on return
 * or throw.
 */
package app.fragments.support;

import android.app.Dialog;
import android.view.View;

import com.eldenex.android.localriteaid.LocalStoreFragment;
import com.eldenex.android.pharmacy.PharmacyFragment;
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment;
import com.eldenex.android.refill.RxReviewFragment;
import com.eldenex.android.shop.ValreZoFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import androidx.activity.OnBackPressedDispatcher;
import com.eldenex.android.MainActivity;
import app.dialog.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import com.dynatrace.android.callback.Callback;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 map to explicit cases; 7 and any other value, negative included, run the
     * default branch.
     */
    public final int index;
    public final View.OnCreateContextMenuListener target;

    public DispatchClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.index = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int defaultTabIndex;
        int defaultValue;
        int emptyFlag;
        int defaultIndex;
        int defaultState2;
        Lazy<String> lazyLogger;
        int i = this.index;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (i) {
            case 0:
                HomeMoreFragment fragment = (HomeMoreFragment) onCreateContextMenuListener;
                int defaultIndex3 = HomeMoreFragment.DEFAULT_INDEX;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Opens the help page at the fragment's featured-categories link; the just4u
                    // link is opened by FragmentActionClickListener case 0 instead.
                    fragment.openHelpPage(fragment.featuredCategoriesLink);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 1:
                LocalStoreFragment fragment2 = (LocalStoreFragment) onCreateContextMenuListener;
                defaultTabIndex = LocalStoreFragment.defaultTabIndex;
                Callback.onClick_ENTER(view);
                try {
                    // Passes the fragment to a static helper rather than calling a method on it.
                    LocalStoreFragment.showListView(fragment2);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 2:
                Dialog dialog = (Dialog) onCreateContextMenuListener;
                defaultValue = PharmacyFragment.DEFAULT_VALUE;
                Callback.onClick_ENTER(view);
                try {
                    // Closes the dialog passed in at construction; no fragment is involved.
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 3:
                RxMyPrescriptionsFragment fragment3 = (RxMyPrescriptionsFragment) onCreateContextMenuListener;
                emptyFlag = RxMyPrescriptionsFragment.emptyFlag;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment3, "this$0");
                    // Switches the prescriptions screen to its refill tab;
                    // FragmentActionClickListener case 2 selects the history tab.
                    fragment3.selectRefillTab();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 4:
                RxReviewFragment fragment4 = (RxReviewFragment) onCreateContextMenuListener;
                defaultIndex = RxReviewFragment.defaultIndex;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment4, "this$0");
                    // Back is routed through the main activity's OnBackPressedDispatcher, so
                    // registered back callbacks get it first; if no main activity is found the
                    // click does nothing.
                    MainActivity mainActivity = DialogUtils.INSTANCE.getMainActivity(fragment4);
                    if (mainActivity != null) {
                        OnBackPressedDispatcher hostToolbar = mainActivity.getOnBackPressedDispatcher();
                        if (hostToolbar != null) {
                            hostToolbar.onBackPressed();
                        }
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 5:
                ValreZoFragment fragment5 = (ValreZoFragment) onCreateContextMenuListener;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment5, "this$0");
                    // Filter choices are reset to the All category and Personalized sort before
                    // closing, so these fields change even if the check below throws.
                    fragment5.categoryName = "All";
                    fragment5.sortLabel = "Personalized";
                    BottomSheetDialog loadingDialog = fragment5.filterDialog;
                    // Throws when filterDialog is null, so this click must only come from a sheet
                    // that exists.
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 6:
                RAPasswordRecoveryFragment fragment6 = (RAPasswordRecoveryFragment) onCreateContextMenuListener;
                defaultState2 = RAPasswordRecoveryFragment.defaultState;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment6, "this$0");
                    // Same back action as DialogFragmentClickListener case 2.
                    fragment6.onBackPressed();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            default:
                RAPharmacyFamilyRegistrationFragment fragment7 = (RAPharmacyFamilyRegistrationFragment) onCreateContextMenuListener;
                lazyLogger = RAPharmacyFamilyRegistrationFragment.lazyLogger;
                Callback.onClick_ENTER(view);
                try {
                    // The default branch shows the age restriction dialog through a static helper
                    // given the fragment.
                    RAPharmacyFamilyRegistrationFragment.showAgeRestrictionDialog(fragment7);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
        }
    }
}
