package dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows a plain alert with an OK button over this fragment's activity; [title] may be null.
 */
fun Fragment.showAlertDialog(title: String?, message: String) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
