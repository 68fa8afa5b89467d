/*
 * Status plus one Message; getDataOrThrow does not consult this Status string.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ResponseStatus(
    @SerializedName("Status") var status: String?,
    @SerializedName("Message") var message: Message
)
