package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Represents the ACR consent details for a specific GCN (Generic Code Number).
 *
 * @property gcnSequenceNumber The sequence number of the GCN.
 * @property unitsPerDay The number of units per day for which ACR is consented.
 */
data class AcrConsent(
    @SerializedName("gcnSequenceNumber") var gcnSequenceNumber: String? = null,
    @SerializedName("unitsPerDay") var unitsPerDay: Int? = 0
)
