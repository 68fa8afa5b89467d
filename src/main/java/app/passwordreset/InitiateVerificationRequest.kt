/*
 * Gson request body that starts a verification for a guid and contact; code is nullable, and Gson
 * by default leaves it out of the JSON when it is null.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class InitiateVerificationRequest(
        @SerializedName("guid") val guid : String,
        @SerializedName("contact") val contact : String,
        @SerializedName("verificationFlow") val verificationFlow : String,
        @SerializedName("verificationType") val verificationType : String,
        @SerializedName("code") val code : String?
)
