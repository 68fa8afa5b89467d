package app.ui.dialogs

import android.content.DialogInterface
import androidx.navigation.NavController

/** The OK button of the recovery screen's message dialog: closes the dialog and goes back from the screen. */
class NavClickListener(private val navController: NavController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        navController.navigateUp()
    }
}
