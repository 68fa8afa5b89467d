package app.pharmacy

import json.JsonFieldName

/**
 * Represents a non-RA stock item.
 *
 * @property ndc National Drug Code.
 * @property labelName Label name of the non-RA stock item.
 * @property gcnSequenceNumber GCN Sequence Number.
 */
data class NonRaStock(
    @JsonFieldName("ndc") val ndc: String? = null,
    @JsonFieldName("labelName") val labelName: String? = null,
    @JsonFieldName("gcnSequenceNumber") val gcnSequenceNumber: String? = null
)
