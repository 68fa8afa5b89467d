/*
 * Orders stores by miles from the center, ascending; a null distance throws NullPointerException.
 */
package app.localstore2

import com.eldenex.core.localriteaid.Store

internal object StoreDistanceComparator : Comparator<Store> {
    override fun compare(firstStore: Store, secondStore: Store): Int {
        return firstStore.milesFromCenter!!.compareTo(secondStore.milesFromCenter!!)
    }
}
