package app.pharmacy

import json.JsonFieldName

/**
 * Represents a drug.
 *
 * @property ndc National Drug Code.
 * @property labelName Label name of the drug.
 * @property gcnSequenceNumber GCN Sequence Number.
 */
data class Drug(
    @JsonFieldName("ndc") val ndc: String? = null,
    @JsonFieldName("labelName") val labelName: String? = null,
    @JsonFieldName("gcnSequenceNumber") val gcnSequenceNumber: String? = null
)
