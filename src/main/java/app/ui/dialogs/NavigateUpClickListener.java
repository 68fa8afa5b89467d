package app.ui.dialogs;

import android.content.DialogInterface;

public final class NavigateUpClickListener implements DialogInterface.OnClickListener {

    public final androidx.navigation.e_2 navController;

    public NavigateUpClickListener(androidx.navigation.e_2 navController) {
        this.navController = navController;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        androidx.navigation.e_2 navController = this.navController;
        lz.l_2.f(navController, "$navController");
        // Dismissed before the controller call, so the dialog is closed even if that call throws.
        dialogInterface.dismiss();
        navController.u();
    }
}
