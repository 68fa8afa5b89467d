package app.dialog

import analytics2.AnalyticsEvent
import androidx.fragment.app.Fragment
import app.analytics.bridge.AepEventForwarder
import app.ui.dialogs.PositiveButton

/** Shows an alert with a title, a message and one button on this screen. */
fun Fragment.showAlertDialog(title: Int, message: String, positiveButton: PositiveButton) =
    DialogUtils.showAlertDialog(this, title, message, positiveButton)

/** Sends a screen's analytics event. */
fun AepEventForwarder.trackEvent(event: AnalyticsEvent) = map(event)
