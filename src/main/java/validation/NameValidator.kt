package validation

class NameValidator : Validator {

    override var error: ValidationError2? = null
        private set

    override fun isTooLong(input: String): Boolean {
        return false
    }

    override fun validate(input: String): Boolean {
        error = when {
            input.isEmpty() -> ValidationError2.REQUIRED
            // Needs at least two characters, the last being a letter, underscore or hyphen.
            !NAME_PATTERN.matches(input) -> ValidationError2.INVALID_FORMAT
            else -> null
        }
        return error == null
    }
}

private val NAME_PATTERN = Regex("^[A-Za-z_-]*[\\p{L} .'-]+[\\p{L}_-]\$")
