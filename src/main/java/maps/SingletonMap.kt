package maps

/**
 * The events map of an analytics event that fires the one named event.
 */
fun singletonMap(event: String): HashMap<String, Any?> = hashMapOf(event to 1)
