/*
 * Exception tagged with an ApiErrorType; its message defaults to the cause's localized message.
 */
package app.apierror

class ApiException(
    val type: ApiErrorType,
    override val cause: Throwable?,
    override val message: String ?= cause?.localizedMessage,
    val extensions: Map<String, List<String>> ?= null
): Exception(message, cause)
