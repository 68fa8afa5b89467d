package app.passwordreset

import json.JsonFieldName

/**
 * Request body; guid and securityToken are sent alongside both password fields and username, all
 * required.
 */
data class ResetPasswordRequest(
    @JsonFieldName("confirmPassword")
    val confirmPassword: String,
    @JsonFieldName("guid")
    val guid: String,
    @JsonFieldName("newPassword")
    val newPassword: String,
    @JsonFieldName("securityToken")
    val securityToken: String,
    @JsonFieldName("username")
    val username: String
)
