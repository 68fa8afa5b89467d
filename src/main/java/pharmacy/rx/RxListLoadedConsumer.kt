package pharmacy.rx

import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel

/**
 * Consumer for handling the completion of loading the list of prescriptions.
 *
 * This consumer sets the view model's transfer enabled state once the list is loaded.
 */
class RxListLoadedConsumer(private val viewModel: RxMyPrescriptionViewModel) : io.reactivex.rxjava3.functions.Consumer<List<*>> {

    /**
     * Accepts the loaded data and updates the transfer enabled state.
     *
     * @param rxList The loaded list.
     */
    override fun accept(rxList: List<*>) {
        // The list contents are ignored, and any completed load enables transfer.
        viewModel.transferEnabled.postValue(true)
    }
}
