/*
 * Returns a replacement token under "serviceToken" with its required Expiration.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse (
    @SerializedName("serviceToken")
    val token: String,
    @SerializedName("expiration")
    val expiration: Expiration
)
