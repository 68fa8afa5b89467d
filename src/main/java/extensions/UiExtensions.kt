package extensions

import analytics2.AnalyticsEvent
import android.app.Dialog
import android.view.View
import app.analytics.bridge.AepEventForwarder
import app.di.BaseFragment
import app.dialog.DialogUtils

/**
 * The screen helpers the prescriptions screen calls: a dialog with the given content, and an
 * analytics event sent through the screen's forwarder.
 */
object UiExtensions {
    fun showDialog(fragment: BaseFragment<*>, isCancelable: Boolean, createView: (Dialog) -> View): Dialog =
        DialogUtils.showDialog(fragment, isCancelable, createView)

    fun track(tracker: AepEventForwarder, event: AnalyticsEvent) {
        tracker.map(event)
    }
}
