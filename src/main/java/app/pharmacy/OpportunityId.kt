package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Represents the identifier for a care opportunity.
 *
 * @property actionId Action ID.
 * @property opportunityId Opportunity ID.
 * @property owningLocation Owning Location.
 */
data class OpportunityId(
    @SerializedName("actionId") val actionId: String,
    @SerializedName("opportunityId") val opportunityId: String,
    @SerializedName("owningLocation") val owningLocation: String
)
