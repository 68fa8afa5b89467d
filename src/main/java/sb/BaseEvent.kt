package sb

/** An analytics event: the name it is sent under and the data sent with it. */
open class BaseEvent(val eventName: String, val eventData: Map<String, Any?>?)
