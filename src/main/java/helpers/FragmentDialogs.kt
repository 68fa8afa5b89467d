package helpers

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.dialog.DialogUtils
import app.ui.dialogs.PositiveButton
import app.ui.dialogs.hideSoftInput

/**
 * Shows a picker dialog from [fragment] unless it is already added; the transaction goes on the
 * back stack so Back closes the picker.
 */
fun attachFragment(fragment: Fragment, dialog: Fragment, transaction: FragmentTransaction) {
    if (!dialog.isAdded) {
        transaction.addToBackStack(null)
        (dialog as DialogFragment).show(transaction, fragment.tag)
    }
}

/** Closes the soft keyboard over the fragment's screen, if one is open. */
fun hideDialog(fragment: Fragment) {
    fragment.activity?.hideSoftInput(0)
}

/** An alert with a title, a message and one button, on the app's alert layout. */
fun showAlertDialog(fragment: Fragment, title: Int, message: String, positiveButton: PositiveButton) {
    DialogUtils.showAlertDialog(fragment, title = title, message = message, positiveButton = positiveButton)
}
