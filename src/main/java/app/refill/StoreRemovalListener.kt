/*
 * On selection, removes that Rx number from pending refills, posts the position as the page, then
 * posts the count left after removal.
 */
package app.refill

import app.pharmacy.rx.PrescriptionData2
import app.pharmacy.rx.RxNumListener
import com.eldenex.logic.refill.RxByNumberViewModel

internal class StoreRemovalListener(private val byNumberViewModel: RxByNumberViewModel) :
    RxNumListener {

    override fun onRxNumSelected(prescription: PrescriptionData2, position: Int) {
        byNumberViewModel.pendingRefills.remove(prescription.rxNumber)
        byNumberViewModel.pageNumber.postValue(position)
        byNumberViewModel.countEvent.postValue(byNumberViewModel.pendingRefills.size)
    }
}
