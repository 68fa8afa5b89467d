/*
 * Carries every value needed to set a new password, all required: guid, securityToken, username
 * and the password twice.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that the two passwords match.
 */
data class ResetPasswordRequest(
    @SerializedName("confirmPassword")
    val confirmPassword: String,
    @SerializedName("guid")
    val guid: String,
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("securityToken")
    val securityToken: String,
    @SerializedName("username")
    val username: String
)
