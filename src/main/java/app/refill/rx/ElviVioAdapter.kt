/*
 * Backs an expandable list of RxHistorychild rows on the review screen and lets one row be
 * removed. Removal works on the fragment's view model data. It finds the prescription that matches
 * the row, moves it to RxByNumberViewModel.pendingPrescriptions, drops the row from the children
 * and from elviVioList at the same index, and leaves the screen once no children are left.
 * fragment and elviVioChildren are lateinit, so both must be set before removeItemAt runs.
 */
package app.refill.rx

import android.view.View
import app.elvivio.adapter.ExpandableRecyclerAdapter
import binding.RxReviewBinding
import com.eldenex.android.refill.RxReviewFragment
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.core.pharmacy.model.RxHistorychild
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.RxByNumberViewModel

internal class ElviVioAdapter :
    ExpandableRecyclerAdapter<ExpandCollapseSection, RxNumberViewHolder>() {

    lateinit var fragment: RxReviewFragment
    lateinit var elviVioChildren: ArrayList<RxHistorychild>
    var position: Int = 0
    @JvmField var refillData: RefillData? = null

    /** Children in the group being bound; the group binder sets it. */
    @JvmField var childCount = 0

    /*
        Removing the RX history item
         */
    fun removeItemAt(index: Int) {
        fragment.run {
            // The !! requires refill data to be loaded and throws NullPointerException otherwise;
            // the data is also stored on the fragment.
            val data = viewModel.refillData!!
            this.refillData = data
            val prescriptions = data.prescriptions
            prescriptions?.run {
                // Only the first matching prescription is handled, since the loop breaks after it.
                // A drugName that is not a number makes toLong throw NumberFormatException.
                for (prescription in prescriptions) {
                    val rxNumber = prescription.drugName?.toLong()
                    // match either the plain or the zero-padded rx number
                    if (elviVioChildren[index]?.rxNumber != rxNumber &&
                        "0000" + elviVioChildren[index]?.rxNumber != prescription.drugName
                    ) {
                        continue
                    }
                    elviVioChildren.removeAt(index)
                    // The prescription goes to the pending list only if remove really took it out
                    // of the prescriptions.
                    if (prescriptions.remove(prescription)) {
                        RxByNumberViewModel.pendingPrescriptions.add(prescription)
                    }
                    break
                }
            }
            if (elviVioGroup != null) {
                elviVioGroups.getOrNull(0)
            }
            reviewAdapter?.apply {
                elviVioChildren.clear()
                notifyDataSetChanged()
            }
            (elviVioList as ArrayList<ElviVio?>).removeAt(index)
            // With no children left, the review panel is hidden and the back stack is popped,
            // leaving the screen.
            if (elviVioChildren.size == 0) {
                binding?.reviewContainer?.visibility = View.INVISIBLE
                parentFragmentManager.popBackStack()
            }
        }
        notifyDataSetChanged()
    }
}

/** The review panel (the list, the store card, the pickup day and time): the list's parent. */
private val RxReviewBinding.reviewContainer: View get() = rxReviewRecyclerView.parent as View
