package app.pharmacy

import json.JsonFieldName

/**
 * Represents the identifier for a care opportunity.
 *
 * @property actionId Action ID.
 * @property opportunityId Opportunity ID.
 * @property owningLocation Owning Location.
 */
data class OpportunityId(
    @JsonFieldName("actionId") val actionId: String,
    @JsonFieldName("opportunityId") val opportunityId: String,
    @JsonFieldName("owningLocation") val owningLocation: String
)
