/*
 * Holds nullable NDC, label name and GCN sequence number, the same fields as Drug.
 */
package app.pharmacy2

data class NonRaStock(
	val ndc: String?,
	val labelName: String?,
	val gcnSequenceNumber: String?
)
