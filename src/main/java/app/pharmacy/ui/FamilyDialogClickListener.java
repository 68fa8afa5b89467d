/*
 * Handles a tap inside the linked family accounts dialog. It closes the fragment's active dialog,
 * then either navigates with the fragment's NavController or sends a back press to the host
 * activity, depending on the navigate flag fixed at construction. Tracing enter and exit calls
 * wrap the whole handler.
 */
package app.pharmacy.ui;

import android.app.Dialog;
import android.view.View;

import com.eldenex.android.R;
import com.eldenex.android.pharmacy.RxLinkedFamilyAcountsFragment;

import activity.HostActivity;
import navigation.ContextStrings;
import tracing.ClickTracer;

/**
 * Dismisses the fragment's dialog, then either opens the linked family accounts
 * screen or goes back.
 */
public final class FamilyDialogClickListener implements View.OnClickListener {
    public final RxLinkedFamilyAcountsFragment fragment;
    public final boolean navigate;

    public FamilyDialogClickListener(RxLinkedFamilyAcountsFragment fragment, boolean navigate) {
        this.fragment = fragment;
        this.navigate = navigate;
    }

    @Override
    public final void onClick(View view) {
        ClickTracer.enter(view);
        try {
            Dialog dialog = fragment.activeDialog;
            if (dialog != null) {
                // Dismissal comes before either branch, so the dialog is closed whether the tap
                // moves forward or back.
                dialog.dismiss();
            }

            if (navigate) {
                ContextStrings.findNavController(fragment).navigate(R.id.action_PharmacyFragment_to_RxLinkedFamilyAccountsFragment, null, null);
            } else {
                // When T() returns null there is no back press, and the tap only closes the
                // dialog.
                HostActivity activity = fragment.T();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        } finally {
            // In finally so the exit trace is recorded even when navigation throws.
            ClickTracer.exit();
        }
    }
}
