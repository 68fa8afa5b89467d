/*
 * Orders CareOpportunity values by ascending sortingOrder; any other argument, including null,
 * fails the cast.
 */
package app.actions

import app.pharmacy2.CareOpportunity
import java.util.Comparator

class KeyComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o1 as CareOpportunity).sortingOrder,
            (o2 as CareOpportunity).sortingOrder,
        )
}
