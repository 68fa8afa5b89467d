/*
 * Wraps the current token; property token goes out under key "serviceToken".
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class RefreshTokenBody(
    @SerializedName("serviceToken")
    val token: String
)
