/*
 * Carries an id, boolean status and position as one value.
 */
package app.delink

data class ShowDeLinkConfirmSheet(
    val id: Int,
    val status: Boolean,
    val position: Int
)
