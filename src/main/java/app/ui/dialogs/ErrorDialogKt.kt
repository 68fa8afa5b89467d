/*
 * Shows a platform AlertDialog with the given message, built from the fragment's context. Its only
 * button uses the startup_ok string as its label and sits in the negative slot. The dialog stays
 * cancelable, since setCancelable is never called.
 */
package app.ui.dialogs

import android.app.AlertDialog
import androidx.navigation.NavController
import com.eldenex.android.R
import com.eldenex.android.signup.RAPasswordRecoveryFragment

/**
 * The single OK button is handled by NavigateUpClickListener with the given navController.
 */
fun showMessageDialog(raPasswordRecoveryFragment: RAPasswordRecoveryFragment, message: String?, navController: NavController) {
    val builder = AlertDialog.Builder(raPasswordRecoveryFragment.requireContext())
        builder.setMessage(message)
            .setNegativeButton(raPasswordRecoveryFragment.getString(R.string.startup_ok),
                NavigateUpClickListener(navController))
            .create()
    builder.show()

}
