package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Represents a drug.
 *
 * @property ndc National Drug Code.
 * @property labelName Label name of the drug.
 * @property gcnSequenceNumber GCN Sequence Number.
 */
data class Drug(
    @SerializedName("ndc") val ndc: String? = null,
    @SerializedName("labelName") val labelName: String? = null,
    @SerializedName("gcnSequenceNumber") val gcnSequenceNumber: String? = null
)
