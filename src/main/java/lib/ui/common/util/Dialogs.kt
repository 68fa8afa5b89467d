package lib.ui.common.util

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

/** A one-button alert over a screen ([content] is the screen's root view the alert shows over, or null); its button closes it, or, when [button] is empty (no button shows), back or a tap outside. */
fun dialog(context: Context, title: String, message: String, button: String, content: View?) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(button.isEmpty())
        .setPositiveButton(button) { shown, _ -> shown.dismiss() }
        .show()
}
