/*
 * Reply tied to a guid, with an email list and an optional phone number; its key is "userName",
 * unlike the request's "username".
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class PasswordResetOptionsResponse(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("emailAddress")
    val emailAddress: ArrayList<String>,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("userName")
    val userName: String
)
