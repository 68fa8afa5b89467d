package app.passwordreset

import ek.b_2

/**
 * Wire keys are capitalized here, unlike the camelCase keys in sibling payloads.
 */
data class UserInfoResult(
    @b_2("Load2cardToken") val load2cardToken: String,
    @b_2("GUID") val guid: String,
    @b_2("UserID") val userID: String,
    @b_2("UserName") val userName: String
)
