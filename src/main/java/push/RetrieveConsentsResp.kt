package push

import ek.b_2

/**
 * Both fields are nullable because either may be missing.
 */
data class RetrieveConsentsResp(
    @b_2("channelDetail")
    val channelDetail: ChannelDetail? = null,
    @b_2("messageType")
    val messageType: String? = null
)
