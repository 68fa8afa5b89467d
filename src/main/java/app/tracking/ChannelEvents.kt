package app.tracking

import util.eventsOf

/** The events map of a link-tracking call that counts [eventName] once. */
fun getChannelEvents(eventName: String): HashMap<String, Any?> = eventsOf(eventName)
