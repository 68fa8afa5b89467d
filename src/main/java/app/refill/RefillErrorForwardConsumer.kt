/*
 * Error consumer that clears the refill model's loading flag and forwards each throwable,
 * unchanged, to scanErrorEvent.
 */
package app.refill

import com.eldenex.logic.refill.RefillViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class RefillErrorForwardConsumer(private val refillViewModel: RefillViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // stop loading and post error
        refillViewModel.loading.postValue(false)
        refillViewModel.scanErrorEvent.postValue(throwable)
    }

}
