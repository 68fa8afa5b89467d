package app.shop.offers

import com.google.android.gms.internal.measurement.k6_2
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
        k6_2.J("clip_offer", throwable)
        viewModel.errorState.value = throwable
    }
}
