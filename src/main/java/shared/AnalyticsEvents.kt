package shared

import util.eventsOf

/** Event maps of the weekly-ad screens' analytics states. */
object AnalyticsEvents {
    /** The given event counted once. */
    fun eventMap(event: String): HashMap<String, Any?> = eventsOf(event)
}
