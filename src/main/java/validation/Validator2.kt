/*
 * Shared by the validators, whose validate sets error and returns true when it is null.
 */
package validation

interface Validator {
    val error: ValidationError2?

    fun isTooLong(input: String): Boolean

    fun validate(input: String): Boolean
}
