/*
 * Handles a pick from a list of email apps. It runs the supplied callback first, then launches the
 * app whose package name sits at the clicked position, so the list and the dialog's items must
 * share one order.
 */
package app.email;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

import activity.ActivityContext;
import app.signup.recovery.EmptyDialogCallback;

public final class EmailClientClickListener implements DialogInterface.OnClickListener {

    public final StoreUtils.Callback itemClickListener;

    public final Context context;

    public final ArrayList packageNames;

    public EmailClientClickListener(EmptyDialogCallback emptyDialogCallback, ActivityContext activityContext, ArrayList packageNames) {
        this.itemClickListener = emptyDialogCallback;
        this.context = activityContext;
        this.packageNames = packageNames;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        StoreUtils.Callback itemClickListener = this.itemClickListener;
        lz.l_2.f(itemClickListener, "$aItemClickListener");
        Context aContext = this.context;
        lz.l_2.f(aContext, "$aContext");
        ArrayList packageNames = this.packageNames;
        lz.l_2.f(packageNames, "$aEmailClientPackageNames");
        // The callback runs before the launch, so it has already run even if starting the activity
        // then fails.
        itemClickListener.invoke();
        // which is the clicked item's index into packageNames; an index outside the list makes
        // ArrayList.get throw IndexOutOfBoundsException.
        aContext.startActivity(aContext.getPackageManager().getLaunchIntentForPackage((String) packageNames.get(which)));
    }
}
