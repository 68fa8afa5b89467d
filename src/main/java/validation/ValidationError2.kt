/*
 * Reasons a validator can store in its error property after validate.
 */
package validation

enum class ValidationError2 {
    INVALID_FORMAT,
    REQUIRED,
    MAX_LENGTH_EXCEEDED,
    MIN_LENGTH_REQUIRED,
    MIN_RANGE_EXCEEDED,
    MAX_RANGE_EXCEEDED,
    INVALID_ENTRY,
}
