/*
 * Dispatches a view click to one of several screens, chosen by the action code fixed at
 * construction, and casts target to the type that branch expects. Each branch brackets its work
 * with Callback.onClick_ENTER and Callback.onClick_EXIT, with the exit inside finally so it runs
 * even if the work throws. Actions 0, 1, 2, 4 and 5 act on fragments. Any other value, including
 * 3, treats target as a DialogClickCallback.
 */
package app.rewards.conversion;

import android.app.Dialog;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.eldenex.android.home.RefillFragment;
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import app.barcode.scanner.BarcodeCameraController;

import app.di.BaseFragment;

import app.session.util.DialogClickCallback;

import kotlin.jvm.internal.Intrinsics;

import com.dynatrace.android.callback.Callback;

import kotlin.Lazy;

/**
 * Click handler whose behaviour is selected by {@code action}.
 */
public final class MiscClickListener implements View.OnClickListener {

    /**
     * Receiver of the click. Its runtime type must match the branch that action selects, or the
     * cast throws ClassCastException.
     */
    public final Object target;
    public final int action;

    public MiscClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each cast runs before onClick_ENTER, so a wrong target type throws before the callback
        // bracket opens.
        switch (action) {
            case 0: {
                PrescriptionNumberFragment fragment = (PrescriptionNumberFragment) target;
                int i = PrescriptionNumberFragment.DEFAULT_VALUE;
                Callback.onClick_ENTER(view);
                try {
                    // A null fragment throws at once. getDialog can still return null, and then
                    // nothing is dismissed.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Dialog dialog = fragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 1: {
                RefillFragment fragment = (RefillFragment) target;
                Lazy<String> fragmentTag = RefillFragment.lazyLogger;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // getContext is tested first because requireContext throws on a detached
                    // fragment, so a detached fragment is treated as having no flash.
                    boolean hasFlash = fragment.getContext() != null ? fragment.requireContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash") : false;
                    BarcodeCameraController barcodeCameraController = fragment.barcodeScanner;
                    // Both a scanner and a flash are required, so a missing barcodeScanner makes
                    // the click do nothing.
                    if (barcodeCameraController != null && hasFlash) {
                        barcodeCameraController.scheduleCameraAction();
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 2: {
                RxLinkedAccountsFragment fragment = (RxLinkedAccountsFragment) target;
                boolean z = RxLinkedAccountsFragment.isFeatureEnabled;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.showEmptyState();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 4: {
                RAPasswordRecoveryFragment fragment = (RAPasswordRecoveryFragment) target;
                int i = RAPasswordRecoveryFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The clicked view is passed on, so a null view throws here rather than inside
                    // the fragment.
                    Intrinsics.checkNotNull(view);
                    fragment.trackSecondQuestionSelection(view);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 5: {
                RAPharmacyFamilyRegistrationFragment fragment = (RAPharmacyFamilyRegistrationFragment) target;
                Lazy<String> fragmentTag = RAPharmacyFamilyRegistrationFragment.lazyLogger;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // findNavController throws IllegalStateException when the fragment has no
                    // NavController. Otherwise this moves up one level in the navigation graph.
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            default: {
                DialogClickCallback dialogClickCallback = (DialogClickCallback) target;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(dialogClickCallback, "$dialogClickListener");
                    // The negative callback fires for every action value that no case above
                    // matches.
                    dialogClickCallback.onNegative();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        }
    }
}
