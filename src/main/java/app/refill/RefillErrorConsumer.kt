/*
 * Casts each item to Throwable and publishes it on the view model's errorEvent. Input that is not
 * a Throwable throws ClassCastException.
 */
package app.refill

import com.eldenex.logic.refill.RefillViewModel
import io.reactivex.rxjava3.functions.Consumer

class RefillErrorConsumer<T : Any>(val viewModel: RefillViewModel): Consumer<T> {
    override fun accept(it: T) {
        it as Throwable
        viewModel.errorEvent.value = it
    }
}
