/*
 * Checks a password's length and records why it failed in error, for the caller to read after
 * validate returns.
 */
package app.auth.validation

import validation.ValidationError2
import validation.Validator

class PasswordValidator : Validator {
    override var error: ValidationError2? = null
        private set
    override fun validate(input: String): Boolean {
        // An empty input gives REQUIRED, 11 characters give MIN_LENGTH_REQUIRED and 13 give
        // MAX_LENGTH_EXCEEDED; 12 characters leave error null and return true.
        error = when {
            input.isEmpty() -> ValidationError2.REQUIRED
            input.length < 12 -> ValidationError2.MIN_LENGTH_REQUIRED
            else -> if (isTooLong(input)) ValidationError2.MAX_LENGTH_EXCEEDED else null
        }

        return error == null
    }

    override fun isTooLong(input: String): Boolean {
        return input.length > 12
    }

}
