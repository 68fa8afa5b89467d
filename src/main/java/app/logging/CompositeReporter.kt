package app.logging

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent

/**
 * Hands every event and error on to each of [reporters], in order.
 */
class CompositeReporter(private val reporters: List<Reporter>) : Reporter {

    override fun logEvent(event: LinkTrackingEvent) {
        reporters.forEach { it.logEvent(event) }
    }

    override fun reportError(error: ErrorEvent) {
        reporters.forEach { it.reportError(error) }
    }
}
