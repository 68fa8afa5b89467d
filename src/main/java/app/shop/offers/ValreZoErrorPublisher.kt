/*
 * Sets the view model's error state to each non-null throwable it receives and ignores null input.
 */
package app.shop.offers

import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

public class ValreZoErrorPublisher<T : Any>(private val viewModel: ValreZoViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val throwable: Throwable? = o as Throwable?;
        if (throwable != null) {
            viewModel.errorState.value = throwable
        }
    }
}
