/*
 * Builds and shows a single-button alert for MainActivity from a custom layout, with a message, an
 * optional title and an optional positive label. The positive button's click goes through
 * DialogPositiveClickListener, which receives the created dialog and the caller's positive
 * callback.
 */
package app.ui.dialogs

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.eldenex.android.MainActivity
import com.eldenex.android.R

fun MainActivity.showOkDialog(
    title: String?,
    message: String,
    buttonText: String?,
    negativeBtnClickListener: () -> Unit,
    positiveBtnClickListener: () -> Unit
) {
    val builder = AlertDialog.Builder(this)
    val view = layoutInflater.inflate(R.layout.eldenex_alert_with_ok_button, null)
    builder.setView(view)
    val dialog = builder.create()
    // Back press and taps outside cannot close the dialog.
    dialog.setCancelable(false)

    // Retrieving the TextView and Button references from the layout file
    val alertTitle: TextView = view.findViewById(R.id.alert_title)
    // A null or empty title sets the title view to GONE instead of showing it empty.
    if (title.isNullOrEmpty()) {
        alertTitle.visibility = View.GONE
    } else {
        alertTitle.visibility = View.VISIBLE
        alertTitle.text = title
    }
    val alertMessage: TextView = view.findViewById(R.id.alert_message)
    alertMessage.text = message
    val alertBtnPositive: Button = view.findViewById(R.id.alert_btn_positive)
    val alertBtnNegative: Button = view.findViewById(R.id.alert_btn_negative)

    // A null or empty buttonText keeps the layout's default label.
    if (!buttonText.isNullOrEmpty()) {
        alertBtnPositive.text = buttonText
    }
    alertBtnNegative.visibility = View.GONE
    // Set click listener for the positive button
    alertBtnPositive.setOnClickListener(DialogPositiveClickListener(dialog, positiveBtnClickListener))

    dialog.show()
}
