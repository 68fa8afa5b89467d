package validation

class MaxLengthValidator(private val required: Boolean = true, maxLength: Int? = null) : Validator {

    override var error: ValidationError2? = null
        private set
    /**
     * Null unless given, and then the length branch is skipped and only the required check can fail.
     */
    private val maxLength: Int? = maxLength

    override fun isTooLong(input: String): Boolean {
        return maxLength?.let { input.length > it } ?: false
    }

    override fun validate(input: String): Boolean {
        error = when {
            // Shorter input passes: only a length above maxLength fails on length.
            maxLength != null && input.length > maxLength -> ValidationError2.MAX_LENGTH_EXCEEDED
            input.length == 0 && required -> ValidationError2.REQUIRED
            else -> null
        }
        return error == null
    }
}
