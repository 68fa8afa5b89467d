/*
 * Holds one linked customer's names, scripts and ids, with a non-null validity flag.
 */
package app.pharmacy2

data class LinkedAccount(
	val customerId: String?,
	val lastName: String?,
	val firstName: String?,
	val customerCourtesyRefillindicator: String?,
	val scripts: List<Script>?,
	val valid: Boolean,
	val personId: String?
)
