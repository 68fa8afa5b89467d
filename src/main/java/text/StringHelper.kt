package text

/** Text checks of list rows. */
object StringHelper {

    /** True when [value] holds [part] (case kept or ignored); false for null. */
    @JvmStatic
    fun matches(value: CharSequence?, part: CharSequence, ignoreCase: Boolean): Boolean =
        value != null && value.contains(part, ignoreCase)
}
