package analytics

import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder

/** Sends [event] through the screen's analytics forwarder. */
fun logEvent(analytics: AepEventForwarder, event: AnalyticsEvent) {
    analytics.sendEvent(event)
}
