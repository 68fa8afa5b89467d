/*
 * Matches LinkAdultAccountRequest field for field and key for key, so both produce the same JSON
 * shape.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

/**
 * All identity fields are nullable; serviceToken is the one required value.
 */
data class LinkMinorAccountRequest(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("dateFilled")
    val dateFilled: String?,
    @SerializedName("scriptNumber")
    val scriptNumber: String?,
    @SerializedName("zipCode")
    val zipCode: String?,
    @SerializedName("serviceToken")
    val serviceToken: String
)
