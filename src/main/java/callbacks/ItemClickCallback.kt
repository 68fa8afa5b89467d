package callbacks

import com.eldenex.android.refill.RxReviewFragment
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener

/**
 * Group-row click listener of the Rx review list (id 7, the one RxReviewFragment hands its list's adapter). The
 * adapter tells it before it opens or closes the group: the screen keeps the clicked row as its selected index and
 * brings that row to the top of the list.
 */
class ItemClickCallback(private val fragment: RxReviewFragment, private val id: Int) : OnGroupClickListener {
    override fun onGroupClick(flatPos: Int): Boolean {
        when (id) {
            7 -> {
                fragment.selectedIndex = flatPos
                fragment.layoutManager?.scrollToPositionWithOffset(flatPos, 0)
            }
            else -> throw IllegalArgumentException("no review list case $id")
        }
        return false
    }
}
