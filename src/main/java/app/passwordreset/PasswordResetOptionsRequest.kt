/*
 * Sends only a username, under JSON key "username", to request reset options.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class PasswordResetOptionsRequest(
    @SerializedName("username")
    val username: String
)
