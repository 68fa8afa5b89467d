/*
 * An Rx success consumer: it stores the fetched prescription details on the view model, clears the
 * loading flag, and pushes the stored details to rxDetailsLiveData.
 */
package pharmacy.rx

import com.eldenex.core.pharmacy.model.RxDetails
import com.eldenex.logic.pharmacy.RxDetailsViewModel
import io.reactivex.rxjava3.functions.Consumer

class RxDetailsAcceptor(private val viewModel: RxDetailsViewModel) :
    Consumer<RxDetails> {
    override fun accept(rxDetails: RxDetails) {
        viewModel.rxDetails = rxDetails
        viewModel.loadingLiveData.value = false
        viewModel.rxDetailsLiveData.setValue(viewModel.rxDetails!!)
    }
}
