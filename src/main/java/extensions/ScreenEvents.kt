package extensions

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** Posts [event] to [target]'s observers (from any thread). */
fun <T> postEvent(target: MutableLiveData<T>, event: T) {
    target.postValue(event)
}

/**
 * Shows an alert with an OK button over [fragment]; [configure] sets its content (message, title)
 * before it shows. Links in the message react to taps.
 */
fun showDialog(fragment: Fragment, isCancelable: Boolean, configure: (AlertDialog) -> Unit): AlertDialog {
    val dialog = AlertDialog.Builder(fragment.requireContext())
        .setCancelable(isCancelable)
        .setPositiveButton(android.R.string.ok, null)
        .create()
    configure(dialog)
    dialog.show()
    dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    return dialog
}
