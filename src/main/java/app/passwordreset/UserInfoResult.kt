/*
 * Gson model whose wire keys are capitalized, so each SerializedName differs from its camel-case
 * property name.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class UserInfoResult(
    @SerializedName("Load2cardToken") val load2cardToken: String,
    @SerializedName("GUID") val guid: String,
    @SerializedName("UserID") val userID: String,
    @SerializedName("UserName") val userName: String
)
