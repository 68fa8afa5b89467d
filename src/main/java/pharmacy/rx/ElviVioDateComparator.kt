/*
 * Orders ElviVio records by lastRefillDate, newest first, when both have a date; if either date is
 * missing, it returns -1 whichever argument lacks it.
 */
package pharmacy.rx

import com.eldenex.core.pharmacy.model.ElviVio

internal object ElviVioDateComparator : Comparator<ElviVio> {

    override fun compare(historyOne: ElviVio, historyTwo: ElviVio): Int {
        return when {
            historyTwo.lastRefillDate != null && historyOne.lastRefillDate != null -> {
                historyTwo.lastRefillDate!!.compareTo(historyOne.lastRefillDate!!)
            }
            else -> {
                -1
            }
        }
    }
}
