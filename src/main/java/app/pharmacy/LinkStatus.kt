package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Represents the link status and contact information associated with an account.
 */
data class LinkStatus(
    @SerializedName("linkId") val linkId: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("contactType") val contactType: String? = null,
    @SerializedName("contactInfo") val contactInfo: String? = null,
    @SerializedName("expDate") val expDate: String? = null,
)
