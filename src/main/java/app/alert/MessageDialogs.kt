package app.alert

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Shows [message] under [title] in an alert with one OK button that closes it. */
fun showMessageDialog(fragment: Fragment, message: String, title: String): AlertDialog =
    AlertDialog.Builder(fragment.requireActivity())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
