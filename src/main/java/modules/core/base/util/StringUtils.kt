package modules.core.base.util

/** String helpers of the legacy sign-up screen. */
object StringUtils {
    /** The index of [value] in [values], or -1 when it is not there (or null). */
    fun indexOf(values: Array<String>, value: String?): Int = values.indexOf(value)
}
