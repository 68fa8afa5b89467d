/*
 * Gson model of a verification reply holding a guid and a successFlag, which is kept as a string.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class InitiateVerificationResponse(
    @SerializedName("guid")
    val guid: String,

    @SerializedName("successFlag")
    val successFlag: String
)
