/*
 * Holds a drug's nullable NDC, label name and GCN sequence number.
 */
package app.pharmacy2

data class Drug(
	val ndc: String?,
	val labelName: String?,
	val gcnSequenceNumber: String?
)
