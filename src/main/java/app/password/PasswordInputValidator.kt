package app.password

import validation.ValidationError2
import validation.Validator

/**
 * Implementation of [Validator2] that performs field-level validation on maximum length, supported
 * character set, and required state.
 */
class PasswordInputValidator : Validator {

    /**
     * The error found by the last validation, or null if the input was valid.
     */
    override var error: ValidationError2? = null

    /**
     * Indicates whether or not the input must be non-empty.
     */
    private val required: Boolean = true

    /**
     * The max length the input is allowed to be, or null for no limit.
     */
    private val maxLength: Int? = null
    /**
     * With maxLength null, as here, this always returns false.
     */
    override fun isTooLong(input: String): Boolean = maxLength?.let { input.length > it } == true

    override fun validate(input: String): Boolean {
        // The pattern is matched against the whole input by matches(), so the leading anchor and
        // trailing star allow any length, including empty.
        val regex = Regex("^[a-zA-Zd~`\"!@#\$%^&*()_+-={\\[}\\]|:;'<,>.?/]*")

        // The format check runs first, so an empty string (which matches the pattern) still
        // reaches the required check.
        error = if (!regex.matches(input)) {
            ValidationError2.INVALID_FORMAT
        } else if (input.isEmpty() && required) {
            ValidationError2.REQUIRED
        } else {
            null
        }

        // Returns true only when no error was recorded; the error property keeps the result until
        // the next call.
        return error == null
    }
}
