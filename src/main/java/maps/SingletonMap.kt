package maps

import util.eventsOf

/**
 * The events map of an analytics event that fires the one named event.
 */
fun singletonMap(event: String): HashMap<String, Any?> = eventsOf(event)
