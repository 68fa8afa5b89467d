package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Represents an immunization.
 *
 * @property ndc National Drug Code.
 * @property labelName Label name of the immunization.
 * @property gcnSequenceNumber GCN Sequence Number.
 */
data class Immunization(
    @SerializedName("ndc") val ndc: String? = null,
    @SerializedName("labelName") val labelName: String? = null,
    @SerializedName("gcnSequenceNumber") val gcnSequenceNumber: String? = null
)
