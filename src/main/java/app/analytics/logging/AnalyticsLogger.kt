package app.analytics.logging

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import crash.CrashLogger
import app.logging.Reporter

/**
 * Reporter that ignores analytics events and passes errors on to [CrashLogger].
 */
class AnalyticsLogger : Reporter {

    /**
     * Link tracking events are dropped; this reporter only forwards errors.
     */
    override fun logEvent(event: LinkTrackingEvent) {
    }

    override fun reportError(error: ErrorEvent) {
        // Only the error's name and throwable reach the crash log.
        CrashLogger.logError(error.name, error.error)
    }

    override fun logThrowable(tag: String, t: Throwable) {
        super.logThrowable(tag, t)
    }
}
