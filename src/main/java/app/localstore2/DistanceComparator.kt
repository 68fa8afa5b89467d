/*
 * Orders stores by miles from the search center, with smaller distances placed first.
 */
package app.localstore2

import com.eldenex.core.localriteaid.Store

internal object DistanceComparator : Comparator<Store> {
    override fun compare(s1: Store, s2: Store): Int {
        // If either store lacks a distance, the result is -1; the second store is checked first.
        val secondDistance = s2.milesFromCenter ?: return -1
        val firstDistance = s1.milesFromCenter ?: return -1

        // Compare by miles distance from center
        return firstDistance.compareTo(secondDistance)
    }
}
