/*
 * Checks a date string against a configurable pattern and optional bounds, storing the first
 * failing rule in error. Callers set format and the limits before calling validate; to pass, input
 * must be exactly as long as format, parse strictly and contain none of the characters -+.^:,.
 */
package validation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class DateValidator : Validator {

    var format = ""
    var maxLength: Int = 0

    var minDate: Date? = null
    var maxDate: Date? = null

    override var error: ValidationError2? = null
        private set

    override fun isTooLong(input: String): Boolean {
        return input.length > maxLength
    }

    override fun validate(input: String): Boolean {
        val date = if (input.isNotEmpty()) {
            try {
                // Strict parsing rejects values such as month 13; any exception, even one from an
                // invalid format, leaves date null, which reports INVALID_FORMAT.
                SimpleDateFormat(format, Locale.getDefault()).apply { isLenient = false }.parse(input)
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }

        error = when {
            input.isEmpty() -> ValidationError2.REQUIRED
            input.length != format.length -> ValidationError2.MIN_LENGTH_REQUIRED
            date == null || input.containsInvalidCharacter() -> ValidationError2.INVALID_FORMAT
            minDate?.let { date.before(it) } == true -> ValidationError2.MIN_RANGE_EXCEEDED
            maxDate?.let { date.after(it) } == true -> ValidationError2.MAX_RANGE_EXCEEDED
            else -> null
        }
        return error == null
    }

    private fun String.containsInvalidCharacter(): Boolean = INVALID_CHARACTER.matcher(this).find()

    companion object {
        val INVALID_CHARACTER = Pattern.compile("[-+.^:,]")
    }

}
