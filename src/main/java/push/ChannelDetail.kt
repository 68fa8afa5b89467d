/*
 * Gson model holding the push opt-in flag, which is null when absent.
 */
package push

import com.google.gson.annotations.SerializedName

data class ChannelDetail(
    @SerializedName("pushOptInIndicator")
    val pushOptInIndicator: Boolean? = null
)
