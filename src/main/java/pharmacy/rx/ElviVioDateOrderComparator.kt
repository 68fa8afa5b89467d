package pharmacy.rx

import com.eldenex.core.pharmacy.model.ElviVio

internal object ElviVioDateOrderComparator : Comparator<ElviVio> {

    override fun compare(historyOne: ElviVio, historyTwo: ElviVio): Int {
        return when {
            // Sorts by lastRefillDate, newest first. With a missing date it returns -1 both ways
            // round, so the ordering is not symmetric.
            historyTwo.lastRefillDate != null && historyOne.lastRefillDate != null -> {
                historyTwo.lastRefillDate!!.compareTo(historyOne.lastRefillDate!!)
            }
            else -> {
                -1
            }
        }
    }
}
