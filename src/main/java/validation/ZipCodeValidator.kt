/*
 * Accepts five digits, optionally followed by a hyphen and four digits, such as 12345 or
 * 12345-6789; the length checks run before the pattern, so 1234 reports MIN_LENGTH_REQUIRED.
 */
package validation

class ZipCodeValidator : Validator {

    override var error: ValidationError2? = null
        private set

    override fun isTooLong(input: String): Boolean {
        return input.length > 10
    }

    override fun validate(input: String): Boolean {
        error = when {
            input.isEmpty() -> ValidationError2.REQUIRED
            input.length < 5 -> ValidationError2.MIN_LENGTH_REQUIRED
            input.length > 10 -> ValidationError2.MAX_LENGTH_EXCEEDED
            !ZIP_CODE_PATTERN.matches(input) -> ValidationError2.INVALID_FORMAT
            else -> null
        }
        return error == null
    }
}

private val ZIP_CODE_PATTERN = Regex("^[0-9]{5}(?:-[0-9]{4})?\$")
