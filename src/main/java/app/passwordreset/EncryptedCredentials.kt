/*
 * Gson payload of a username and password; currentTime defaults to epoch milliseconds at
 * construction.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class EncryptedCredentials(
        @SerializedName("username") val username: String,
        @SerializedName("password") val password: String,
        @SerializedName("currentTime") val currentTime: Long = System.currentTimeMillis()
)
