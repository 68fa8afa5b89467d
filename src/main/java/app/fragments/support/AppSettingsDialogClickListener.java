/*
 * Dialog button handler that sends the user to the system's app-details settings page for this
 * app's own package, then closes the dialog.
 */
package app.fragments.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.eldenex.android.home.RefillFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final RefillFragment refillFragment;

    public AppSettingsDialogClickListener(RefillFragment refillFragment) {
        this.refillFragment = refillFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RefillFragment refillFragment = this.refillFragment;
        Intrinsics.checkNotNullParameter(refillFragment, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has the scheme package followed by the activity's package name, which
        // selects whose details page opens; requireActivity throws if the fragment is detached.
        Uri fromParts = Uri.fromParts("package", refillFragment.requireActivity().getPackageName(), null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(fromParts);
        refillFragment.requireActivity().startActivity(intent);
        dialogInterface.dismiss();
    }
}
