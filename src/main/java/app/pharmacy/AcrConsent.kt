package app.pharmacy

import json.JsonFieldName

/**
 * Represents the ACR consent details for a specific GCN (Generic Code Number).
 *
 * @property gcnSequenceNumber The sequence number of the GCN.
 * @property unitsPerDay The number of units per day for which ACR is consented.
 */
data class AcrConsent(
    @JsonFieldName("gcnSequenceNumber") var gcnSequenceNumber: String? = null,
    @JsonFieldName("unitsPerDay") var unitsPerDay: Int? = 0
)
