package tracking

import analytics2.AnalyticsEvent

/** Analytics events of the prescriptions screen. */
object AnalyticsEvents {
    /** A refill form started: the form's name in eVar4 and prop4, start event 2. */
    fun formEvent(formName: String): AnalyticsEvent = AnalyticsEvent(
        "formstart",
        evarsMap = hashMapOf("eVar4" to formName, "eVar79" to "refill prescription"),
        eventsMap = hashMapOf("event2" to 1),
        propsMap = hashMapOf("prop4" to formName),
    )
}
