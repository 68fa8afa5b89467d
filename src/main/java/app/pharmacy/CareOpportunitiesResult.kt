package app.pharmacy

import json.JsonFieldName

/**
 * Result object for care opportunities.
 *
 * @property riteCareOpportunities A list of care opportunities.
 */
data class CareOpportunitiesResult(
    @JsonFieldName("riteCareOpportunities") var riteCareOpportunities: List<RiteCareOpportunity>
)
