package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Represents a linked pharmacy account.
 *
 * @property customerId Unique identifier for the linked customer within the pharmacy.
 * @property lastName Last name of the linked account holder.
 * @property firstName First name of the linked account holder.
 * @property scripts List of prescriptions associated with this linked account.
 * @property personId Unique identifier of the person associated with this profile.
 */
data class LinkedAccount(
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("customerCourtesyRefillindicator") val customerCourtesyRefillindicator: String? = null,
    @SerializedName("scripts") val scripts: List<Script>? = null,
    @SerializedName("valid") var valid: Boolean = false,
    @SerializedName("personId") var personId: String? = null,
)
