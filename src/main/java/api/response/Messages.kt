/*
 * Holds the message list; EldeNexApiResponse reads only its first entry.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class Messages(
    @SerializedName("message") var message: ArrayList<APIResponseMessage>
)
