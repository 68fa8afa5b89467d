/*
 * Gson model of one message entry, keyed in lowercase code, type and text.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class APIResponseMessage(
    @SerializedName("code") val code: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("text") val text: String? = null
)
