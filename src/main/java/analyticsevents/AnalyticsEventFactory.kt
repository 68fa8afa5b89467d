package analyticsevents

import analytics2.AnalyticsEvent

/** Analytics events the refill screens send when a refill form opens. */
object AnalyticsEventFactory {
    /** The form-start event of the page: the page name as eVar4, counted as event2. */
    fun create(pageName: String): AnalyticsEvent =
        AnalyticsEvent("formstart", hashMapOf("eVar4" to pageName), hashMapOf("event2" to 1))

    /** The rewards tab's weekly ad link, sent before the store selector opens. */
    fun create(): AnalyticsEvent =
        AnalyticsEvent("linktracking", hashMapOf("eVar7" to "weekly ad|rewards"), hashMapOf("event64" to 1))
}
