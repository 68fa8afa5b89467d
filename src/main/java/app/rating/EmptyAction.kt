/*
 * Does nothing; showReviewCount substitutes it when its onClick is defaulted.
 */
package app.rating

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
