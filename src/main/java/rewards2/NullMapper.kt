package rewards2

/**
 * Function that always returns `null`.
 */
object NullMapper : (Any?) -> Any? {
    /**
     * The input is ignored, so any value, including null, maps to null.
     */
    override fun invoke(input: Any?): Any? = null
}
