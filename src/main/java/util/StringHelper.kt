package util

/** Text checks of the form fields. */
object StringHelper {

    /** True for null and for "". */
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}
