package app.pharmacy

import json.JsonFieldName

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
    @JsonFieldName("customerId") val customerId: String? = null,
    @JsonFieldName("lastName") val lastName: String? = null,
    @JsonFieldName("firstName") val firstName: String? = null,
    @JsonFieldName("customerCourtesyRefillindicator") val customerCourtesyRefillindicator: String? = null,
    @JsonFieldName("scripts") val scripts: List<Script>? = null,
    @JsonFieldName("valid") var valid: Boolean = false,
    @JsonFieldName("personId") var personId: String? = null,
)
