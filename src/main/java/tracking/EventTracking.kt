package tracking

import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder

/** Sends a screen's analytics events through its view model's forwarder. */
object EventTracking {
    fun send(tracker: AepEventForwarder, event: AnalyticsEvent) {
        tracker.sendEvent(event)
    }
}
