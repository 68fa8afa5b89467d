package push

import ek.b_2

/**
 * Null means the opt-in indicator was absent from the response.
 */
data class ChannelDetail(
    @b_2("pushOptInIndicator")
    val pushOptInIndicator: Boolean? = null
)
