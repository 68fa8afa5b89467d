/*
 * Handles a failed drug-name lookup by logging it, stopping the loading indicator and handing the
 * throwable to fatalErrorLiveData, in that order.
 */
package pharmacy.rx

import crash.CrashLogger
import com.eldenex.logic.pharmacy.RxTransferViewModel
import io.reactivex.rxjava3.functions.Consumer

class DrugLookupErrorHandler(private val viewModel: RxTransferViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val err = t as Throwable
        CrashLogger.logError("get_drugs_by_name", err)
        viewModel.loadingLiveData.value = false
        viewModel.fatalErrorLiveData.value = err
    }
}
