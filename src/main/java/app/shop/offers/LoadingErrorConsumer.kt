package app.shop.offers

import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer for loading operations that also resets the loading state.
 */
class LoadingErrorConsumer(
    val viewModel: ValreZoViewModel
) : Consumer<Throwable> {

    /**
     * Loading is cleared before the error is posted, so observers never see an error while loading
     * is still shown.
     */
    override fun accept(t: Throwable) {
        viewModel.loadingState.value = false
        if (t != null) {
            viewModel.errorState.value = t
        }
    }
}
