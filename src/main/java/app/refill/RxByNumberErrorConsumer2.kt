package app.refill

import com.eldenex.logic.refill.RxByNumberViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Routes a lookup failure to the view model, always raising the error event.
 */
internal class RxByNumberErrorConsumer2(private val byNumberViewModel: RxByNumberViewModel) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // The view model gets the first chance to handle the error
        if (!RxByNumberViewModel.handleError(byNumberViewModel, throwable)) {
            // Only errors the view model did not handle are shown to the user.
            byNumberViewModel.displayError.postValue(throwable)
        }
        byNumberViewModel.errorEvent.postValue(throwable)
    }
}
