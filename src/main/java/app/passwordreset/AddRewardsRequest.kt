/*
 * Gson request body pairing a service token with a phone number; source defaults to "M" unless
 * overridden.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class AddRewardsRequest(
        @SerializedName("serviceToken") val serviceToken: String,
        @SerializedName("phoneNumber") val phoneNumber: String,
        @SerializedName("source") val source: String = "M",
        @SerializedName("optIndicator") val optIndicator: Boolean
)
