/*
 * Routes a transfer stream error. An ApiException with code 4 clears the store selection, ends
 * loading, and posts both success and the error. Anything else goes only to fatalErrorLiveData.
 */
package pharmacy.rx

import app.functions.ValueConsumer
import com.eldenex.logic.pharmacy.RxTransferViewModel
import core.exception.ApiException

internal class RxTransferErrorConsumer<T> constructor(private val transferViewModel: RxTransferViewModel) : ValueConsumer<T> {

    override fun accept(t: T) {
        val e = t as Throwable
        if (e is ApiException && e.code == 4) {
            transferViewModel.storeManager.clearSelection()
            transferViewModel.loadingLiveData.value = false
            transferViewModel.successLiveData.value = true
            transferViewModel.errorLiveData.value = e
        } else {
            transferViewModel.fatalErrorLiveData.value = e
        }
    }
}
