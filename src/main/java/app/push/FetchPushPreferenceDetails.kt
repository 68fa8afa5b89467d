/*
 * Pairs a channel's opt-in detail with a notification type; both default to null.
 */
package app.push

data class FetchPushPreferenceDetails(
    val channelDetail: ChannelDetail? = null,

    /**
     * Type of notification.
     */
    val messageType: String? = null

)
