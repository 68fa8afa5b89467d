package app.biometric

import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel
import app.helpers.CollectionsUtil
import analytics2.AnalyticsEvent

/**
 * Records the forgot-password link tap as an analytics event, then runs the completion action.
 */
class ForgotPasswordTrackingAction(
    private val viewModel: SignInPasswordViewModel,
    private val onComplete: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.eventTracker.track(
            AnalyticsEvent(
                eventType = "linktracking",
                trackingEvent = CollectionsUtil.eventsMap("event64"),
                contextData = hashMapOf("eVar7" to "change|enter your password|sign in form")
            )
        )
        // Runs only after the tracking call returns, so the event is recorded before navigating.
        onComplete()
    }
}
