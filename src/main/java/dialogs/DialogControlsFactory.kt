package dialogs

import android.app.Activity
import android.app.AlertDialog

/**
 * Plain message dialogs of the screens.
 */
object DialogControlsFactory {

    /**
     * A titled message with one button: [onOk] runs when the button is tapped, [onDismiss] whenever
     * the dialog goes away (after the button too).
     */
    fun showOkDialog(
        activity: Activity,
        title: String,
        message: String,
        okText: String,
        onDismiss: () -> Unit,
        onOk: () -> Unit,
    ): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(okText) { _, _ -> onOk() }
        .setOnDismissListener { onDismiss() }
        .show()
}
