/*
 * Registration payload sent inside ProfileStitchingRequest, carrying tokens, ecid, username and
 * consents. sourceSystem defaults to "android", and every other field is nullable and defaults to
 * null.
 */
package push

import com.google.gson.annotations.SerializedName

data class RegisterDeRegister(
    @SerializedName("pushToken")
    val pushToken: String? = null,
    @SerializedName("ecid")
    val ecid: String? = null,
    @SerializedName("serviceToken")
    val serviceToken: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("sourceSystem")
    val sourceSystem: String? = "android",
    @SerializedName("customerConsent")
    val customerConsent: List<CustomerConsentRequest>? = null
)
