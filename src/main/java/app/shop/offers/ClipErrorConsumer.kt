package app.shop.offers

import crash.CrashLogger
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer for clip offer errors.
 * Logs the error and posts it to the view model's error state.
 */
class ClipErrorConsumer(
    val viewModel: ValreZoViewModel
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // Logged under the same "clip_offer" key as clip failures reported in a response.
        CrashLogger.logError("clip_offer", throwable)
        viewModel.errorState.value = throwable
    }
}
