/*
 * Error handler for the UPC categories request that logs the failure under its own key. It then
 * publishes the throwable to the scan view model's error source.
 */
package app.shop.offers

import crash.CrashLogger
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import io.reactivex.rxjava3.functions.Consumer

public class UpcCategoriesErrorConsumer<T : Any>(private val viewModel: UpcOfferByScanViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val throwable: Throwable = o as Throwable;
        CrashLogger.logError("get_sorted_offers_by_categories", throwable);
        viewModel.errorStateSource.value = throwable
    }
}
