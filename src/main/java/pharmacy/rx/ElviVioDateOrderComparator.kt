package pharmacy.rx

import com.eldenex.core.pharmacy.model.ElviVio

internal object ElviVioDateOrderComparator : Comparator<ElviVio> {

    override fun compare(historyOne: ElviVio, historyTwo: ElviVio): Int {
        return when {
            // Sorts by lastRefillDate, newest first. Entries with a missing date
            // come after those with one.
            historyTwo.lastRefillDate != null && historyOne.lastRefillDate != null -> {
                historyTwo.lastRefillDate!!.compareTo(historyOne.lastRefillDate!!)
            }
            historyOne.lastRefillDate == null && historyTwo.lastRefillDate == null -> {
                0
            }
            historyOne.lastRefillDate == null -> {
                1
            }
            else -> {
                -1
            }
        }
    }
}
