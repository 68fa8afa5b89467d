package tracking

import analytics2.AnalyticsEvent

/** The error-tracking event of a form page: the page name and the error's message. */
fun sendError(pageName: String, error: Throwable): AnalyticsEvent =
    AnalyticsEvent(
        eventName = "errortracked",
        evarsMap = hashMapOf("eVar4" to pageName, "eVar44" to error.message.orEmpty()),
        eventsMap = hashMapOf("event80" to 1)
    )
