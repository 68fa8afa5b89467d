package app.pharmacy

import json.JsonFieldName

/**
 * Represents an immunization.
 *
 * @property ndc National Drug Code.
 * @property labelName Label name of the immunization.
 * @property gcnSequenceNumber GCN Sequence Number.
 */
data class Immunization(
    @JsonFieldName("ndc") val ndc: String? = null,
    @JsonFieldName("labelName") val labelName: String? = null,
    @JsonFieldName("gcnSequenceNumber") val gcnSequenceNumber: String? = null
)
