/*
 * Gson model of a status string; BaseApiResponse treats FAILURE as an error.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class APIResponseStatus(
    @SerializedName("status") var status: String?,
    @SerializedName("messages") var messages: Messages
)
