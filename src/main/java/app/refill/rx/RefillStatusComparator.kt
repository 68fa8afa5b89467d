/*
 * Compares two card items by the availability of their primary RefillStatus, for use in sorting.
 */
package app.refill.rx

import app.cards.CardItem
import com.eldenex.core.refill.RefillStatus

// Orders available refill statuses before unavailable ones.
internal object RefillStatusComparator : Function2<CardItem<*, *, *>, CardItem<*, *, *>, Int> {

    override operator fun invoke(lhs: CardItem<*, *, *>, rhs: CardItem<*, *, *>): Int {
        // Both items' primary must be a RefillStatus, or the cast throws ClassCastException.
        val lhsAvail = (lhs.primary as RefillStatus).isAvailable
        val rhsAvail = (rhs.primary as RefillStatus).isAvailable
        // Equal availability gives 0, which leaves their order to the sort; an available lhs
        // against an unavailable rhs gives -1.
        return if (lhsAvail == rhsAvail) {
            0
        } else if (lhsAvail) {
            -1
        } else {
            1
        }
    }
}
