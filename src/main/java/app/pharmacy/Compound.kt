package app.pharmacy

import json.JsonFieldName

/**
 * Represents a compounded medication.
 *
 * @property compoundName Name of the compound.
 * @property labelName Label name of the compound.
 */
data class Compound(
    @JsonFieldName("compoundName") val compoundName: String? = null,
    @JsonFieldName("labelName") val labelName: String? = null
)
