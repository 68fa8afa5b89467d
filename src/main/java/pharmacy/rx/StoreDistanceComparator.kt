/*
 * Orders stores by milesFromCenter in ascending order, with a shared instance in the companion
 * object; a null store or null distance on either side throws NullPointerException.
 */
package pharmacy.rx

import com.eldenex.core.localriteaid.Store

class StoreDistanceComparator : (Store?, Store?) -> Int {
    override fun invoke(store1: Store?, store2: Store?): Int {
        return store1?.milesFromCenter!!.compareTo(store2?.milesFromCenter!!)
    }

    companion object {
        val ASCENDING_BY_MILES: StoreDistanceComparator = StoreDistanceComparator()
    }
}
