/*
 * On a successful response, acts only when a saved state bundle exists. It stops loading, clears
 * the account and fingerprint managers and the sync caches, and emits the bundle on retryEvent,
 * the same steps as the 500 branch in RefillHttpErrorConsumer. A null bundle does nothing.
 */
package app.refill

import android.os.Bundle
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.refill.RefillViewModel
import io.reactivex.rxjava3.functions.Consumer

class RefillSuccessConsumer<T : Any>(
    private val savedState: Bundle?,
    val viewModel: RefillViewModel) : Consumer<T> {
    override fun accept(t: T) {
        t as RAResponseWrapper<*>
        savedState?.let {
            viewModel.loading.value = false
            viewModel.accountManager.clear()
            viewModel.syncManager.clearCaches()
            viewModel.fingerprintManager.clear()
            viewModel.retryEvent.value = it
        }
    }
}
