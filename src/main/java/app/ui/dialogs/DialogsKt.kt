/*
 * Activity helpers for dialogs: one hides the soft keyboard, and one builds a dialog from a
 * MessageState. showDialog picks the message text, then builds either a custom two-button alert or
 * a transparent loader dialog depending on the message type. It shows the dialog at once and
 * returns it.
 */
package app.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.app.Activity
import app.core.MessageState
import app.core.MessageState.MessageType
import com.eldenex.android.R

/**
 * Does nothing when no view has focus, since the window token comes from the focused view.
 */
fun Activity.hideSoftInput(flags: Int) {
    currentFocus?.let { currentFocus ->
        with(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
            hideSoftInputFromWindow(currentFocus.windowToken, flags)
        }
    }
}

fun Activity.showDialog(
    state: MessageState,
    onCancel: () -> Unit = EmptyCallbackE,
    onOk: () -> Unit = EmptyCallbackF,
    onDismiss: () -> Unit = EmptyCallbackG,
): Dialog {
    // A positive progress value is read as a string resource id and takes priority over title. For
    // example, a progress of 0 falls back to state.title.
    val message = if (state.progress > 0) getString(state.progress) else state.title
    val alert = when (state.type) {
        MessageType.ALERT -> {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.eldenex_alert_with_ok_button, null)
            if (state.iconRes > 0) view.findViewById<TextView>(R.id.alert_title).setText(state.iconRes)
            view.findViewById<TextView>(R.id.alert_message)
                .setText(message)
            view.findViewById<TextView>(R.id.alert_message_details).setText(state.message)
            view.findViewById<Button>(R.id.alert_btn_positive).setOnClickListener { onOk() }
            view.findViewById<Button>(R.id.alert_btn_negative)
                .setOnClickListener { onCancel() }
            // The layout hides Cancel; this alert answers it, so it shows it.
            view.findViewById<Button>(R.id.alert_btn_negative).visibility = View.VISIBLE
            builder.setView(view)
            builder.create()
        }
        MessageType.PROGRESS -> {
            Dialog(this).apply {
                // Cancelling, as with back press, fires onCancel. Every dismissal, including one
                // that follows a cancel, fires onDismiss.
                setCancelable(state.dismissible)
                setOnCancelListener(CancelListener(onCancel))
                setOnDismissListener(DismissListener(onDismiss))
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                setContentView(R.layout.dialog_loader)
            }
        }
    }
    alert.show()
    return alert
}
