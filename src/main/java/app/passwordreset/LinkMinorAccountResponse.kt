/*
 * Returns contact data tied to a guid: a list of email addresses and one non-null phone number.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class LinkMinorAccountResponse(
    @SerializedName("emailAddress")
    val emailAddress: ArrayList<String>,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("guid")
    val guid: String
)
