/*
 * Key listener for the authentication bottom sheet that makes Back walk the fragment's inner
 * navigation before it closes the sheet: while more than one back stack entry remains and a pop
 * succeeds, only the pop happens; otherwise the dialog stored at construction is dismissed, not
 * the one passed to onKey.
 */
package app.auth.sheets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldenex.feature.authentication.fragment.AuthenticationFragment;

import app.flow.util.NavigationStackKt;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final AuthenticationFragment fragment;

    public final Dialog dialog;

    public BackKeyDismissListener(AuthenticationFragment fragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = fragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int i = AuthenticationFragment.stableFlags;
        Dialog dialog2 = this.dialog;

        // Back key released: pop the inner navigation first, otherwise close the sheet
        if (keyCode == 4 && event.getAction() == 1) {
            AuthenticationFragment fragment = this.fragment;
            // With one entry left, or a failed pop, control falls through to dismiss; both paths
            // return true, which consumes the event so the dialog's own Back handling is skipped.
            if (NavigationStackKt.countBackStackEntries(fragment.getNavHostController()) != 1 && fragment.getNavHostController().popBackStack()) {
                return true;
            }
            dialog2.dismiss();
            return true;
        }
        return false;
    }
}
