/*
 * Holds four nullable medication forms; nothing here requires exactly one of them to be set.
 */
package app.pharmacy2

data class Medication(
	val nonRaStock: NonRaStock?,
	val drug: Drug?,
	val immunization: Immunization?,
	val compound: Compound?
)
