/*
 * Describes one care opportunity: ids, image, texts, type, action ids, sort order and two
 * AcrContent blocks.
 */
package app.pharmacy2

/**
 * isEnabled is the only var field, so it can change after construction; it defaults to true.
 */
data class CareOpportunity(

	val opportunityIds: List<Int>,

	val opportunityImage: String,

	val owningLocation: Int,

	val title: String,

	val description: String,

	val opportunityType: CareOpportunityStatus,

	val webUrlLink: String?,

	val rxDetails: List<RxDetails2>?,

	val successActionId: Int,

	val cancelActionId: Int,

	val sortingOrder: Int,

	val acrContent: AcrContent,

	val ninetyDayEnrollment: AcrContent,

	var isEnabled: Boolean = true
)
