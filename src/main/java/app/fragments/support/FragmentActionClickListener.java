/*
 * Runs one of six fragment actions picked by the index given at construction: opening a help link,
 * handling a radio button, switching a prescriptions tab, submitting a refill, submitting password
 * recovery answers, or confirming a linked-account reason. The fragment is held as BaseFragment
 * and cast per case, so the index must match the fragment's class. Each case closes the monitoring
 * callback in finally.
 */
package app.fragments.support;

import android.view.View;

import com.eldenex.android.localriteaid.LocalStoreFragment;
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment;
import com.eldenex.android.refill.RxReviewFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import app.di.BaseFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import com.dynatrace.android.callback.Callback;

public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * 0 to 4 pick explicit cases; 5 and every other value run the default branch.
     */
    public final int index;
    public final BaseFragment fragment;

    public FragmentActionClickListener(BaseFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int defaultIndex;
        int defaultState;
        Lazy<String> lazyLogger;
        int defaultTabIndex;
        int emptyFlag;
        int i2 = this.index;
        BaseFragment baseFragment = this.fragment;
        switch (i2) {
            case 0:
                HomeMoreFragment fragment = (HomeMoreFragment) baseFragment;
                i = HomeMoreFragment.DEFAULT_INDEX;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Opens the help page at the fragment's just4u link.
                    fragment.openHelpPage(fragment.just4uLink);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 1:
                LocalStoreFragment fragment2 = (LocalStoreFragment) baseFragment;
                defaultTabIndex = LocalStoreFragment.defaultTabIndex;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment2, "this$0");
                    // The clicked view is forwarded to the fragment, so a null view throws here
                    // instead of inside the fragment.
                    Intrinsics.checkNotNull(view);
                    fragment2.onRadioButtonClicked(view);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 2:
                RxMyPrescriptionsFragment fragment3 = (RxMyPrescriptionsFragment) baseFragment;
                emptyFlag = RxMyPrescriptionsFragment.emptyFlag;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment3, "this$0");
                    fragment3.selectHistoryTab();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 3:
                RxReviewFragment fragment4 = (RxReviewFragment) baseFragment;
                defaultIndex = RxReviewFragment.defaultIndex;
                Callback.onClick_ENTER(view);
                try {
                    // Submission goes through a static method given the fragment rather than an
                    // instance call.
                    RxReviewFragment.submitRefill(fragment4);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 4:
                // Casting through Object compiles whatever the declared type relation to
                // BaseFragment; a mismatched fragment still fails with ClassCastException at run
                // time.
                RAPasswordRecoveryFragment fragment5 = (RAPasswordRecoveryFragment) (Object) baseFragment;
                defaultState = RAPasswordRecoveryFragment.defaultState;
                Callback.onClick_ENTER(view);
                try {
                    // Sends the fragment's answer form through a static submit helper.
                    RAPasswordRecoveryFragment.submitExperianAnswers(fragment5);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            default:
                RAPharmacyFamilyRegistrationFragment fragment6 = (RAPharmacyFamilyRegistrationFragment) (Object) baseFragment;
                lazyLogger = RAPharmacyFamilyRegistrationFragment.lazyLogger;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment6, "this$0");
                    BottomSheetDialog loadingDialog = fragment6.reasonDialog;
                    // The reason sheet must exist: if it is null this throws and
                    // submitLinkedAccount is never reached.
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    // The sheet is always dismissed before submitLinkedAccount runs.
                    fragment6.submitLinkedAccount();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
        }
    }
}
