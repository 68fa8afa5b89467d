/*
 * Holds one link's nullable id, status, contact details and expiry; relationship defaults to null.
 */
package app.pharmacy2

data class LinkStatus(
	val linkId: Int?,
	val status: String?,
	val firstName: String?,
	val lastName: String?,
	val contactType: String?,
	val contactInfo: String?,
	val expDate: String?,
	val relationship: String? = null
)
