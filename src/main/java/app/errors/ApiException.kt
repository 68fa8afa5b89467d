package app.errors

/**
 * A service call that answered with an error: the message is the server's text, [code] tells the
 * kind of failure to the screens (for instance 4 when a pharmacy user gets an HTTP error).
 */
class ApiException(
    message: String?,
    val errorMessageDetail: String? = null
) : Exception(message) {

    var code: Int = 0

    val errorCode: Int
        get() = code

    companion object {
        /** The server's message followed by its error code, as the error logs show it. */
        @JvmStatic
        fun messageWithCode(message: String?, errorCode: String?): String =
            "$message ( Error Code - $errorCode)"
    }
}
