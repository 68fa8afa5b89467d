/*
 * Capitalized-key message entry; BaseLoyaltyResponse copies its code and text into ApiException.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("Code") val code: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Text") val text: String? = null
)
