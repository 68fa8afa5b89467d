/*
 * Error consumer for the UPC scan screen. It reads the view model's error view state only when the
 * throwable and its message are both non-null.
 */
package app.shop.offers

import com.eldenex.logic.shop.UpcOfferByScanViewModel
import io.reactivex.rxjava3.functions.Consumer

public class UpcErrorMessageConsumer<T : Any>(private val viewModel: UpcOfferByScanViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val response: Throwable? = o as Throwable?;
        if (response != null && response.message != null) {
            viewModel.errorStateView;
        }
    }
}
