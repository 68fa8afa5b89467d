/*
 * Gson request body that sends a service token with name, phone number and date of birth, all as
 * non-null strings.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class GetVerificationOptionsRequest(
        @SerializedName("serviceToken") val serviceToken: String,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("phoneNumber") val phoneNumber: String,
        @SerializedName("dateOfBirth") val dateOfBirth: String
)
