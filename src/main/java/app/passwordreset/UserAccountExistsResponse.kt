package app.passwordreset

import com.google.gson.annotations.SerializedName

/**
 * Wire key is given by the SerializedName annotation, not by the property name.
 */
data class UserAccountExistsResponse(
    @SerializedName("accountExists") val accountExists: Boolean
)
