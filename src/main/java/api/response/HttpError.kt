/*
 * Gson model for an error body holding one nullable message.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class HttpError(
    @SerializedName("message") var message: String?
)
