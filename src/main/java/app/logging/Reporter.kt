package app.logging

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent

/**
 * Where the app sends its analytics events and the errors of its service calls.
 */
interface Reporter {

    fun logEvent(event: LinkTrackingEvent)

    fun reportError(error: ErrorEvent)

    /** Reports a failed call under the analytics name [errorEvent]. */
    fun logThrowable(errorEvent: String, t: Throwable) {
        reportError(ErrorEvent(errorEvent, t))
    }
}
