/*
 * Error handler for the sorted-offers request that clears loading and logs under the same key as
 * the sorted mapper's failures. It then publishes the throwable to the error state.
 */
package app.shop.offers

import crash.CrashLogger
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

public class ValreZoErrorConsumer<T : Any>(private val viewModel: ValreZoViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val throwable: Throwable = o as Throwable;
        viewModel.loadingState.value = false
        CrashLogger.logError("get_sorted_offer_by_category_and_sortkey", throwable);
        viewModel.errorState.value = throwable
    }
}
