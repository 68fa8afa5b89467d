/*
 * Does nothing; showSelectableRating substitutes it when onClick is defaulted.
 */
package app.rating

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
    }
}
