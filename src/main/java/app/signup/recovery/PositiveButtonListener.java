/*
 * Handles a dialog's positive button by closing the dialog and then moving the registration
 * fragment's navigation up one level.
 */
package app.signup.recovery;

import android.content.DialogInterface;

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import intrinsics.Intrinsics;
import navigation.ContextStrings;
import tags.FragmentTag;

public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final RAPharmacyFamilyRegistrationFragment fragment;

    public PositiveButtonListener(RAPharmacyFamilyRegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentTag lazyLogger = RAPharmacyFamilyRegistrationFragment.lazyLogger;
        RAPharmacyFamilyRegistrationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialogInterface.dismiss();
        // The controller is looked up from the fragment at click time, not stored, so it reflects
        // where the fragment is hosted when the button is pressed.
        ContextStrings.findController(fragment).navigateUp();
    }
}
