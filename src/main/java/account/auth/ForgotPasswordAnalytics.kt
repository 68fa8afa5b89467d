/*
 * Builds forgot-password error params, putting in an empty string when the exception has no
 * message.
 */
package account.auth

fun forgotPasswordErrorParams(exception: Throwable): HashMap<String, String> =
    hashMapOf(
        "eVar4" to "app:form:forgot-password",
        "eVar44" to exception.message.orEmpty()
    )
