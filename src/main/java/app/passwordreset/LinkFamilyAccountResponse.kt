/*
 * Holds a link reply with a required first and last name and a nullable linkStatus string.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class LinkFamilyAccountResponse(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("linkStatus")
    val linkStatus: String?
)
