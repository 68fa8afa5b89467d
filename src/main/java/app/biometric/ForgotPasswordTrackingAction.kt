/*
 * Sends a link-tracking analytics event through the view model, then runs onComplete. The sign-in
 * screen uses it for username edits, with its back action as onComplete.
 */
package app.biometric

import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel
import util.eventsOf
import analytics2.AnalyticsEvent

class ForgotPasswordTrackingAction(
    private val viewModel: SignInPasswordViewModel,
    private val onComplete: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.analytics.sendEvent(
            AnalyticsEvent(
                eventName = "linktracking",
                eventsMap = eventsOf("event64"),
                evarsMap = hashMapOf("eVar7" to "change|enter your password|sign in form")
            )
        )
        onComplete()
    }
}
