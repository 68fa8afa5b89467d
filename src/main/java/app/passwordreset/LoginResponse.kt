package app.passwordreset

import com.google.gson.annotations.SerializedName

/**
 * Property token maps to JSON key "serviceToken"; expiration is required and uses Expiration.
 */
public data class LoginResponse (
    @SerializedName("serviceToken")
    val token: String,
    @SerializedName("pharmacy")
    val pharmacy: Boolean,
    @SerializedName("wellness")
    val wellness: Boolean,
    @SerializedName("uba")
    val uba: Boolean,
    @SerializedName("expiration")
    val expiration: Expiration
)
