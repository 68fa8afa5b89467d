package app.pharmacy

import app.pharmacy2.CareOpportunity
import app.pharmacy2.CareOpportunityStatus
import com.google.gson.annotations.SerializedName
import notification.model.Item

/**
 * Result object for care opportunities.
 *
 * @property riteCareOpportunities A list of care opportunities.
 */
data class CareOpportunitiesResult(
    @SerializedName("riteCareOpportunities") var riteCareOpportunities: List<RiteCareOpportunity>
)

/**
 * One care opportunity per notification of the content whose opportunityId list names one or more
 * of the customer's opportunities, in the content's display order; the image path is resolved
 * against baseUrl, and a notification id that names no status counts as a prescription refill.
 */
fun CareOpportunitiesResult.toCareOpportunities(content: Item, baseUrl: String): List<CareOpportunity> {
    val (customerOpportunities) = this
    val (_, _, notifications) = content
    return notifications.sortedBy { it.displayOrderId }.mapNotNull { notification ->
        val matching = customerOpportunities.filter { it.id in notification.opportunityId }
        if (matching.isEmpty()) return@mapNotNull null
        CareOpportunity(
            opportunityIds = matching.map { it.id },
            opportunityImage = baseUrl.trimEnd('/') + "/" + notification.opportunityImage.path.trimStart('/'),
            owningLocation = matching.first().owningLocation,
            title = notification.previewLabel,
            description = notification.slideMenuDetailedDescription.html,
            opportunityType = CareOpportunityStatus.entries.firstOrNull { it.name == notification.id }
                ?: CareOpportunityStatus.PRESCRIPTION_REFILL,
            webUrlLink = notification.redirectLink,
            rxDetails = matching.mapNotNull { opportunity ->
                opportunity.rxDetails?.let { app.pharmacy2.RxDetails2(it.rxNumber, it.location, opportunity.id) }
            },
            successActionId = notification.successActionId,
            cancelActionId = notification.cancelActionId,
            sortingOrder = notification.displayOrderId,
            acrContent = content.toAcrContentModel(),
            ninetyDayEnrollment = content.toNinetyDayEnrollmentModel()
        )
    }
}
