/*
 * Consents lookup result: the channel's opt-in detail plus a message type string.
 */
package push

import com.google.gson.annotations.SerializedName

data class RetrieveConsentsResp(
    @SerializedName("channelDetail")
    val channelDetail: ChannelDetail? = null,
    @SerializedName("messageType")
    val messageType: String? = null
)
