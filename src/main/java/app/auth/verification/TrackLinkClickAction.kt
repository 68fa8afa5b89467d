/*
 * Handles the close link on the options screen. It runs the given onDone callback, then records a
 * "linktracking" analytics event with a fixed eVar7 value and event64 through
 * DialogUtils.invokeWith.
 */
package app.auth.verification

import analytics2.AnalyticsEvent
import app.dialog.DialogUtils
import com.eldenex.feature.authentication.viewmodel.AccountVerificationOptionsViewModel
import util.eventsOf

public class TrackLinkClickAction(
    val onDone: Function0<Unit>,
    val viewModel: AccountVerificationOptionsViewModel
) : Function0<Unit> {
    override fun invoke() {
        // onDone runs first, so if it throws, the tracking event is never recorded.
        onDone()
        val event = AnalyticsEvent(
            eventName = "linktracking",
            evarsMap = hashMapOf("eVar7" to "prescription label|confirm pharmacy account|pharmacy link family form "),
            eventsMap = eventsOf("event64")
        )
        DialogUtils.invokeWith(viewModel.analytics, event)
    }
}
