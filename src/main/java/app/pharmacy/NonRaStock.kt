package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Represents a non-RA stock item.
 *
 * @property ndc National Drug Code.
 * @property labelName Label name of the non-RA stock item.
 * @property gcnSequenceNumber GCN Sequence Number.
 */
data class NonRaStock(
    @SerializedName("ndc") val ndc: String? = null,
    @SerializedName("labelName") val labelName: String? = null,
    @SerializedName("gcnSequenceNumber") val gcnSequenceNumber: String? = null
)
