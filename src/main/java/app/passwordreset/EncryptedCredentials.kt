package app.passwordreset

import ek.b_2

/**
 * currentTime is taken when the object is built, not when it is sent.
 */
data class EncryptedCredentials(
        @b_2("username") val username: String,
        @b_2("password") val password: String,
        @b_2("currentTime") val currentTime: Long = System.currentTimeMillis()
)
