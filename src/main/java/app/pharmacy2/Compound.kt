/*
 * Holds a compound's nullable name and label name.
 */
package app.pharmacy2

data class Compound(
	val compoundName: String?,
	val labelName: String?
)
