/*
 * Dialog button handler whose only action is to cancel the dialog it is attached to.
 */
package app.signup.recovery;

import android.content.DialogInterface;

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import tags.FragmentTag;

public final class OkDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentTag lazyLogger = RAPharmacyFamilyRegistrationFragment.lazyLogger;
        // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
        dialogInterface.cancel();
    }
}
