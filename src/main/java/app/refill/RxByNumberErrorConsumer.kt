/*
 * Handles by-number errors by clearing loading, then setting errorState only when handleRateLimit
 * did not take the error.
 */
package app.refill

import com.eldenex.logic.refill.RxByNumberViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class RxByNumberErrorConsumer(private val byNumberViewModel: RxByNumberViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // stop loading and show error
        byNumberViewModel.loading.postValue(false)
        if (!RxByNumberViewModel.handleRateLimit(byNumberViewModel, throwable)) {
            byNumberViewModel.errorState.postValue(throwable)
        }
        // This is posted on both paths, including the rate-limited one.
        byNumberViewModel.errorEvent.postValue(throwable)
    }
}
