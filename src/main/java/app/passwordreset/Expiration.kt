/*
 * Gson model of an expiration with a nullable elevated string and a required standard string.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class Expiration(
        @SerializedName("elevated") val elevated : String?,
        @SerializedName("standard") val standard : String)
