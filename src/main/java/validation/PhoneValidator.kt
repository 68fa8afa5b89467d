/*
 * Validates a phone entry that must be exactly 12 characters and fully match the Android PHONE
 * pattern, storing the first failed rule in error.
 */
package validation

import android.util.Patterns

class PhoneValidator : Validator {

    var maxLength: Int = 0

    override var error: ValidationError2? = null
        private set

    override fun isTooLong(input: String): Boolean {
        // Hyphens are dropped first, so 555-123-4567 counts as 10 characters; with maxLength left
        // at 0, any nonempty input is too long.
        val cleanInput = buildString {
            for (c in input) {
                if (c != '-') append(c)
            }
        }

        return cleanInput.length > maxLength ||
                (cleanInput.isNotEmpty() && !cleanInput.matches(Regex("-?\\d+(\\.\\d+)?")))
    }

    override fun validate(input: String): Boolean {
        error = when {
            input.isEmpty() -> ValidationError2.REQUIRED
            input.length < 12 -> ValidationError2.MIN_LENGTH_REQUIRED
            input.length > 12 -> ValidationError2.MAX_LENGTH_EXCEEDED
            !Patterns.PHONE.matcher(input).matches() -> ValidationError2.INVALID_FORMAT
            else -> null
        }
        return error == null
    }
}
