/*
 * Sends one phone number under key "phoneNumber" to get a token.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class ValreZoTokenRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
