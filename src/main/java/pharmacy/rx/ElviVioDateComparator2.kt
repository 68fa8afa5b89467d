package pharmacy.rx

import com.eldenex.core.pharmacy.model.ElviVio

// Newest refill date first; a missing date on either side yields -1.
internal object ElviVioDateComparator2 : Comparator<ElviVio> {
    override fun compare(o: ElviVio, o1: ElviVio): Int {
        return if (o1.lastRefillDate != null) {
            // A null date on the receiver returns -1, and the other side's date is compared
            // against it, so newer dates sort first.
            o.lastRefillDate?.let { o1.lastRefillDate!!.compareTo(it) } ?: -1
        } else {
            -1
        }
    }
}
