package extensions

import analytics2.AnalyticsEvent
import androidx.fragment.app.Fragment
import app.analytics.bridge.AepEventForwarder
import app.dialog.DialogUtils
import app.ui.dialogs.DialogButton
import app.ui.dialogs.NegativeButton
import app.ui.dialogs.PositiveButton

/**
 * An alert with a title, a message and its buttons; the neutral button has no place in the alert
 * and is left out.
 */
fun Fragment.showDialog(
    title: Int,
    message: String,
    positiveButton: PositiveButton,
    negativeButton: NegativeButton?,
    @Suppress("UNUSED_PARAMETER") neutralButton: DialogButton?,
) = DialogUtils.showAlertDialog(this, true, title, message, positiveButton, negativeButton)

/** Sends a screen's analytics event through its forwarder. */
fun showEvent(tracker: AepEventForwarder, event: AnalyticsEvent) {
    tracker.map(event)
}
