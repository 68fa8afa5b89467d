/*
 * When an item is selected, removes its rxNumber from the view model's selectedMedicines and posts
 * the given sceneId to sceneIndexLiveData.
 */
package pharmacy.rx

import app.pharmacy.rx.RxNumListener
import app.pharmacy.rx.PrescriptionData2
import com.eldenex.logic.pharmacy.RxTransferViewModel

class LinkedAccountRemovalListener(val viewModel: RxTransferViewModel) : RxNumListener {
    override fun onRxNumSelected(item: PrescriptionData2, sceneId: Int) {
        viewModel.selectedMedicines.remove(item.rxNumber)
        viewModel.sceneIndexLiveData.postValue(sceneId)
    }
}
