package app.shop.offers

import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards a general error from a stream to the view model's error state.
 */
class ErrorConsumer(
    val viewModel: ValreZoViewModel
) : Consumer<Throwable> {

    /**
     * A null error is dropped silently, and the loading state is left unchanged.
     */
    override fun accept(t: Throwable) {
        if (t != null) {
            viewModel.errorState.value = t
        }
    }
}
