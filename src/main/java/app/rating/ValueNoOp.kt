/*
 * Default value callback for RatingsSummary that ignores every value.
 */
package app.rating

object Value : (Int) -> Unit {
    override operator fun invoke(p1: Int) {}
}
