package pharmacy.rx

import com.eldenex.logic.pharmacy.RxDetailsViewModel

/**
 * Consumer for handling errors during prescription details fetching.
 *
 * This consumer takes a throwable and updates the view model's error LiveData,
 * ensuring that the UI can react accordingly to the error state.
 */
class RxDetailsErrorConsumer(
    private val viewModel: RxDetailsViewModel
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    /**
     * Accepts the error and posts it to the LiveData for observers.
     *
     * @param throwable The error to be handled.
     */
    override fun accept(throwable: Throwable) {
        // Every throwable is posted unchanged, with no filtering by type.
        viewModel.errorLiveData.postValue(throwable)
    }
}
