package app.core

/**
 * Every method discards its output; the format calls still run, so a bad format string can throw.
 */
object DebugLog {

    /** Callers that keep a logger field write `DebugLog()`: they all get this one logger. */
    operator fun invoke(): DebugLog = this

    @JvmStatic
    fun log(msg: String, t: Throwable? = null) {
        // do nothing
    }

    @JvmStatic
    fun println(msg: String) {
        // do nothing
    }

    @JvmStatic
    fun logFormatted(s: String, vararg objArr: Any?) {
        String.format(s, *objArr)
    }

    @JvmStatic
    fun logFormattedCopy(s: String, vararg objArr: Any?) {
        String.format(s, *objArr)
    }

}
