package app.apierror

/**
 * Sealed so every error type is declared in this module and when-expressions over it can be
 * exhaustive.
 */
sealed interface ApiErrorType
