/*
 * Four ApiErrorType values naming general error categories for ApiException.
 */
package app.apierror

enum class ErrorCategory: ApiErrorType {
    GENERIC, MULTI, UNHANDLED, UNKNOWN,
}
