/*
 * Turns any cancel of the dialog into a NEGATIVE completion on the host, the same result as the
 * negative button.
 */
package permission;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnCancelListener {
    public final PermissionDialog<?> host;

    public CancelClickListener(PermissionDialog<?> host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.host.complete(PermissionDialog.DialogAction.NEGATIVE);
    }
}
