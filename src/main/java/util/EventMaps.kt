package util

/**
 * The events map of an analytics event: each named event ("event80") counted once.
 */
fun eventsOf(vararg events: String): HashMap<String, Any?> =
    events.associateWithTo(HashMap()) { 1 }
