package permission;

import android.content.DialogInterface;

/**
 * Dismissing the dialog without a button counts the same as choosing the negative button.
 */
public final class CancelClickListener implements DialogInterface.OnCancelListener {
    public final PermissionHost host;

    public CancelClickListener(AlertPermissionHost host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PermissionHost host = this.host;
        host.onChoice(PermissionHost.Choice.NEGATIVE);
    }
}
