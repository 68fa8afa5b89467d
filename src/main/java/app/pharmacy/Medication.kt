package app.pharmacy

import json.JsonFieldName

/**
 * Represents a medication within a prescription.
 *
 * @property nonRaStock Information about the non-RA stock medication.
 * @property drug Information about the drug.
 * @property immunization Information about the immunization.
 * @property compound Information about the compound.
 */
data class Medication(
    @JsonFieldName("nonRastock") val nonRaStock: NonRaStock? = null,
    @JsonFieldName("drug") val drug: Drug? = null,
    @JsonFieldName("immunization") val immunization: Immunization? = null,
    @JsonFieldName("compound") val compound: Compound? = null
)
