/*
 * Dialog button listener that closes the dialog and then asks the NavController to navigate up,
 * whatever button was pressed.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class NavigateUpClickListener implements DialogInterface.OnClickListener {

    public final androidx.navigation.NavController navController;

    public NavigateUpClickListener(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        androidx.navigation.NavController navController = this.navController;
        // Throws if navController is null before the dialog is dismissed, so a null controller
        // leaves the dialog open.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
        dialogInterface.dismiss();
        navController.navigateUp();
    }
}
