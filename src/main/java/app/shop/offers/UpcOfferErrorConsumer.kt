/*
 * Error handler for the offer-by-id request that logs under that key. It then publishes the
 * throwable to the scan view model's error source.
 */
package app.shop.offers

import crash.CrashLogger
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import io.reactivex.rxjava3.functions.Consumer

public class UpcOfferErrorConsumer<T : Any>(private val viewModel: UpcOfferByScanViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val throwable: Throwable = o as Throwable;
        CrashLogger.logError("get_offer_by_id", throwable);
        viewModel.errorStateSource.value = throwable
    }
}
