/*
 * Dialog button listener that dismisses whichever dialog delivered the click, whatever button was
 * pressed.
 */
package app.email;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
