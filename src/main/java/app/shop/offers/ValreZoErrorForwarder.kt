/*
 * Forwards a non-null throwable to the view model's error state, and a null input changes nothing.
 */
package app.shop.offers

import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

class ValreZoErrorForwarder<T : Any>(private val viewModel: ValreZoViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val response: Throwable? = o as Throwable?;
        if (response != null) {
            viewModel.errorState.value = response
        }
    }
}
