package app.event

/**
 * Carries only the fields needed to order or drop events; unlike EventRecord it omits the event
 * body.
 */
data class EventMetadata(val id: Long, val timestamp: Long, val isPriorityData: Boolean, val eventSizeBytes: Int)
