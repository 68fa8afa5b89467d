/*
 * Gson request body for account creation, carrying name, email and password.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

/**
 * When the caller omits them, source becomes "M" and optIndicator becomes false.
 */
data class CreateAccountRequest(
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("emailAddress") val emailAddress: String,
        @SerializedName("password") val password: String,
        @SerializedName("source") val source: String = "M",
        @SerializedName("optIndicator") val optIndicator: Boolean = false
)
