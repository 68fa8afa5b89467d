package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Represents a compounded medication.
 *
 * @property compoundName Name of the compound.
 * @property labelName Label name of the compound.
 */
data class Compound(
    @SerializedName("compoundName") val compoundName: String? = null,
    @SerializedName("labelName") val labelName: String? = null
)
