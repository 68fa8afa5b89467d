package util

/** Text checks of the form fields. */
object StringHelper {

    /** True for null and for "". */
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    /** A phone number as the forms take it: ten digits, written with or without separators. */
    @JvmStatic
    fun isPhoneNumber(value: String): Boolean =
        android.util.Patterns.PHONE.matcher(value).matches() && value.count { it.isDigit() } == 10
}
