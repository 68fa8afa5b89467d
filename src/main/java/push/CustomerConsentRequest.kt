/*
 * One consent entry for Gson: consent type, channel and opt-in flag, each nullable and null by
 * default.
 */
package push

import com.google.gson.annotations.SerializedName

data class CustomerConsentRequest(
    @SerializedName("consentType")
    val consentType: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("optIn")
    val optIn: Boolean? = null
)
