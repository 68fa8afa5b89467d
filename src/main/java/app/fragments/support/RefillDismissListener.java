/*
 * When the refill dialog closes, subscribes the fragment to barcode scans and unhooks itself from
 * that dialog.
 */
package app.fragments.support;

import android.app.Dialog;
import android.content.DialogInterface;

import com.eldenex.android.home.RefillFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RefillDismissListener implements DialogInterface.OnDismissListener {

    public final RefillFragment refillFragment;

    public RefillDismissListener(RefillFragment refillFragment) {
        this.refillFragment = refillFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RefillFragment refillFragment = this.refillFragment;
        Intrinsics.checkNotNullParameter(refillFragment, "this$0");
        // Nothing happens when the fragment has no active dialog.
        if (refillFragment.activeDialog != null) {
            refillFragment.subscribeBarcodeScans();
            Dialog dialog = refillFragment.activeDialog;
            if (dialog != null) {
                // Clearing the listener stops a later dismiss of the same dialog from subscribing
                // to scans again.
                dialog.setOnDismissListener(null);
            }
        }
    }
}
