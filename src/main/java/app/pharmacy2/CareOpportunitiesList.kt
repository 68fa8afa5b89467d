/*
 * Bundles CareOpportunity values with a nullable deleteOpportunity, inline message and flag.
 */
package app.pharmacy2

data class CareOpportunitiesList(
	val opportunities: List<CareOpportunity>,
	val deleteOpportunity: CareOpportunity?,
	val careReminderInlineMsg: String?,
	val isService: Boolean
)
