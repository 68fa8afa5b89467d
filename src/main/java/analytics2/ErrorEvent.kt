package analytics2

import sb.BaseEvent

/**
 * The base event gets null data; extras start null until set.
 */
open class ErrorEvent(val name: String, val error: Throwable) : BaseEvent(name, null) {
    var extras: Map<String, Any?>? = null

    // Always throws; not meant to be called.
    constructor() : this(throw NullPointerException(), throw NullPointerException())
}
