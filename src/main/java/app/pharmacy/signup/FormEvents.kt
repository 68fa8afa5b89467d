package app.pharmacy.signup

import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.invokeWith

/** Tracks [event] from the sign-up forms through the view model's [analytics]. */
fun events(analytics: AepEventForwarder, event: AnalyticsEvent) {
    analytics.invokeWith(event)
}
