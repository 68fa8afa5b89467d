package app.event

/**
 * A stored event with its body; eventSizeBytes is carried separately rather than derived from
 * event here.
 */
data class EventRecord(
		val id: Long,
		val event: String,
		val timestamp: Long,
		val isPriorityData: Boolean,
		val eventSizeBytes: Int
)
