/*
 * Publishes each RxJava error item to the view model's error state, cast to Throwable.
 */
package app.auth.session

import com.eldenex.logic.home.MainFragmentViewModel
import io.reactivex.rxjava3.functions.Consumer

class ErrorEventConsumer<T : Any>(val viewModel: MainFragmentViewModel) : Consumer<T> {
    override fun accept(throwable: T) {
        viewModel.errors.value = throwable as Throwable?
    }
}
