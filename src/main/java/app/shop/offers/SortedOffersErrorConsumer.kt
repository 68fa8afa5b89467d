package app.shop.offers

import crash.CrashLogger
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer for sorted offer loading by category and sort key.
 */
class SortedOffersErrorConsumer(
    val viewModel: ValreZoViewModel
) : Consumer<Throwable> {

    /**
     * The loading flag is cleared even when t is null; only a non-null error reaches errorState.
     */
    override fun accept(t: Throwable) {
        CrashLogger.logError("get_sorted_offer_by_category_and_sortkey", t)
        viewModel.loadingState.value = false
        if (t != null) {
            viewModel.errorState.value = t
        }
    }
}
