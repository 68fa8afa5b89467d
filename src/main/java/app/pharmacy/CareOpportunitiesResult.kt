package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Result object for care opportunities.
 *
 * @property riteCareOpportunities A list of care opportunities.
 */
data class CareOpportunitiesResult(
    @SerializedName("riteCareOpportunities") var riteCareOpportunities: List<RiteCareOpportunity>
)
