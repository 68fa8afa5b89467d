/*
 * Unstitching counterpart of RegisterDeRegister, sent inside ProfileUnStitchingRequest. It adds an
 * isDeletedUser flag that defaults to false. sourceSystem defaults to "android", and the remaining
 * fields are nullable.
 */
package push

import com.google.gson.annotations.SerializedName

data class RegisterDeRegisterForUnStitching(
    @SerializedName("pushToken")
    val pushToken: String? = null,
    @SerializedName("ecid")
    val ecid: String? = null,
    @SerializedName("serviceToken")
    val serviceToken: String? = null,
    @SerializedName("username")
    val username: String? = "",
    @SerializedName("sourceSystem")
    val sourceSystem: String? = "android",
    @SerializedName("isDeletedUser")
    val isDeletedUser: Boolean? = false,
    @SerializedName("customerConsent")
    val customerConsent: List<CustomerConsentRequest>? = null
)
