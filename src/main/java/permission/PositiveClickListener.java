package permission;

import android.content.DialogInterface;

/**
 * Reports a click on the positive button to the host as POSITIVE; the button index is ignored.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final AlertPermissionHost host;

    public PositiveClickListener(AlertPermissionHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionHost host = this.host;
        host.onChoice(PermissionHost.Choice.POSITIVE);
    }
}
