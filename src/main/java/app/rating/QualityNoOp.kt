/*
 * Default quality callback for RatingsSummary that ignores every value.
 */
package app.rating

object Quality : (Int) -> Unit {
    override operator fun invoke(p1: Int) {}
}
