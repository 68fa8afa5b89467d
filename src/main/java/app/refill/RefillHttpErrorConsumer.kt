/*
 * Acts only on an HttpException with status 500, and only when a saved state bundle exists. It
 * then stops loading, clears the account and fingerprint managers and the sync caches, and emits
 * the bundle on retryEvent. Any other error, or a null bundle, is ignored.
 */
package app.refill

import android.os.Bundle
import com.eldenex.logic.refill.RefillViewModel
import retrofit2.HttpException
import io.reactivex.rxjava3.functions.Consumer

class RefillHttpErrorConsumer<T : Any>(
    private val savedState: Bundle?,
    val viewModel: RefillViewModel) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        if (t is HttpException) {
            if (t.code() == 500) {
                savedState?.let {
                    viewModel.loading.value = false
                    viewModel.accountManager.clear()
                    viewModel.syncManager.clearCaches()
                    viewModel.fingerprintManager.clear()
                    viewModel.retryEvent.value = it
                }
            }
        }
    }
}
