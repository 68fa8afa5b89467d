package pharmacy.rx

import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel

/**
 * Consumes errors from the Rx list load and updates the view model.
 *
 * This consumer is responsible for handling any error that occurs while
 * retrieving the list of prescriptions, posting the error to the view model's
 * error LiveData for the UI to react to.
 */
class RxListErrorConsumer(private val viewModel: RxMyPrescriptionViewModel) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Accepts the error and posts it to the view model's error LiveData.
     *
     * @param throwable The error to be consumed and displayed on UI.
     */
    override fun accept(throwable: Throwable) {
        // Every throwable is posted unchanged, with no filtering by type.
        viewModel.errorLiveData.postValue(throwable)
    }
}
