/*
 * Carries a channel's push opt-in flag; null means not given.
 */
package app.push

data class ChannelDetail (
    val pushOptInIndicator: Boolean? = null
)
