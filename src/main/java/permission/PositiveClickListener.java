/*
 * Completes the host dialog with POSITIVE on click, whatever button index arrives in which.
 */
package permission;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final PermissionDialog<?> host;

    public PositiveClickListener(PermissionDialog<?> host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.host.complete(PermissionDialog.DialogAction.POSITIVE);
    }
}
