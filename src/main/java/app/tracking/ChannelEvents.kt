package app.tracking

/** The events map of a link-tracking call that counts [eventName] once. */
fun getChannelEvents(eventName: String): HashMap<String, Any?> = hashMapOf(eventName to 1)
