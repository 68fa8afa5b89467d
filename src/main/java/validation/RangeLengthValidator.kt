/*
 * Checks text length against optional minimum and maximum bounds, then the required flag, then a
 * ban on the characters -+.^:, and stores the first failing rule in error. A null bound skips its
 * check, and isTooLong applies only the maximum.
 */
package validation

import java.util.regex.Pattern

class RangeLengthValidator(
    private val maxLength: Int?,
    private val minLength: Int?,
    private val required: Boolean
) : Validator {

    override var error: ValidationError2? = null
        private set

    override fun isTooLong(input: String): Boolean {
        return maxLength?.let { input.length > it } ?: false
    }

    override fun validate(input: String): Boolean {
        error = when {
            // With minLength 3, empty input reports MIN_LENGTH_REQUIRED rather than REQUIRED,
            // because this branch is reached first.
            minLength != null && input.length < minLength -> ValidationError2.MIN_LENGTH_REQUIRED
            maxLength != null && input.length > maxLength -> ValidationError2.MAX_LENGTH_EXCEEDED
            input.length == 0 && required -> ValidationError2.REQUIRED
            input.isEmpty() && !required -> null
            input.containsInvalidCharacter() -> ValidationError2.INVALID_FORMAT
            else -> null
        }
        return error == null
    }

    private fun String.containsInvalidCharacter(): Boolean = INVALID_CHARACTER.matcher(this).find()

    companion object {
        val INVALID_CHARACTER = Pattern.compile("[-+.^:,]")
    }
}
