/*
 * Holds a customer's names, phone, scripts and linked-account data; linkedAccountExists is the
 * only non-null field.
 */
package app.pharmacy2

/**
 * numberOfLinkedAccounts and linkedAccounts are separate fields, so nothing here keeps the count
 * equal to the list size.
 */
data class RxApiResult(
	val customerId: String?,
	val lastName: String?,
	val firstName: String?,
	val customerCourtesyRefillindicator: String?,
	val primaryPhoneNumber: String?,
	val scripts: List<Script>?,
	val linkedAccountExists: Boolean,
	val numberOfLinkedAccounts: Int?,
	val linkStatus: List<LinkStatus>?,
	val linkedAccounts: List<LinkedAccount>?
)
