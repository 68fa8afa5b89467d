/*
 * Marks empty input as REQUIRED, otherwise requires a full match of the Android EMAIL_ADDRESS
 * pattern, and never reports input as too long.
 */
package validation

import android.util.Patterns

class EmailValidator : Validator {

    override var error: ValidationError2? = null
        private set

    override fun isTooLong(input: String): Boolean {
        return false
    }

    override fun validate(input: String): Boolean {
        error = when {
            input.isEmpty() -> ValidationError2.REQUIRED
            !Patterns.EMAIL_ADDRESS.matcher(input).matches() -> ValidationError2.INVALID_FORMAT
            else -> null
        }
        return error == null
    }
}
