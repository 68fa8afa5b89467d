package app.interop

/**
 * Log lines of a message followed by a value.
 */
object LogMessageBuilder {
    @JvmStatic
    fun build(message: String, value: Any?): String = message + value
}
