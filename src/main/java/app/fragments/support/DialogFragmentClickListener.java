/*
 * One click handler class shared by four small actions, picked by the index given at construction:
 * closing a dialog, closing a fragment's active dialog, going back from password recovery, or a
 * camera action on family registration. The target is held as View.OnCreateContextMenuListener, a
 * type both Dialog and Fragment implement, and each case casts it to the class it expects.
 */
package app.fragments.support;

import android.app.Dialog;
import android.view.View;

import com.eldenex.android.pharmacy.RxLinkedFamilyAcountsFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import app.barcode.scanner.BarcodeCameraController;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import com.dynatrace.android.callback.Callback;

public final class DialogFragmentClickListener implements View.OnClickListener {
    /**
     * 0 to 2 select the first three cases; any other value, negative included, falls to the
     * default branch.
     */
    public final int index;
    public final View.OnCreateContextMenuListener target;

    public DialogFragmentClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.index = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int tag;
        int defaultState2;
        Lazy<String> lazyLogger2;
        // Index and target must match: index 1 with a Dialog, for example, fails with
        // ClassCastException at the cast. Every case closes the monitoring callback in finally,
        // even on early return.
        switch (this.index) {
            case 0:
                Dialog dialog = (Dialog) this.target;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(dialog, "$this_showDialog");
                    dialog.dismiss();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 1:
                RxLinkedFamilyAcountsFragment fragment = (RxLinkedFamilyAcountsFragment) this.target;
                tag = RxLinkedFamilyAcountsFragment.defaultState;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Dialog dialog2 = fragment.activeDialog;
                    // The fragment may have no dialog showing; then the click does nothing.
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return;
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 2:
                RAPasswordRecoveryFragment fragment2 = (RAPasswordRecoveryFragment) this.target;
                defaultState2 = RAPasswordRecoveryFragment.defaultState;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment2, "this$0");
                    fragment2.onBackPressed();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            default:
                RAPharmacyFamilyRegistrationFragment fragment3 = (RAPharmacyFamilyRegistrationFragment) this.target;
                lazyLogger2 = RAPharmacyFamilyRegistrationFragment.lazyLogger;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment3, "this$0");
                    // Without a context the flash check is skipped and treated as false, so
                    // requireContext, which would throw, is never reached on a detached fragment.
                    boolean z = fragment3.getContext() != null ? fragment3.requireContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash") : false;
                    BarcodeCameraController barcodeCameraController = fragment3.scanPresenter;
                    // The scan presenter is only asked to act when it exists and the device
                    // reports a camera flash; otherwise the click has no effect.
                    if (barcodeCameraController != null && z) {
                        barcodeCameraController.scheduleCameraAction();
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
        }
    }
}
