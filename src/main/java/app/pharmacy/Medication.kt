package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Represents a medication within a prescription.
 *
 * @property nonRaStock Information about the non-RA stock medication.
 * @property drug Information about the drug.
 * @property immunization Information about the immunization.
 * @property compound Information about the compound.
 */
data class Medication(
    @SerializedName("nonRastock") val nonRaStock: NonRaStock? = null,
    @SerializedName("drug") val drug: Drug? = null,
    @SerializedName("immunization") val immunization: Immunization? = null,
    @SerializedName("compound") val compound: Compound? = null
)
