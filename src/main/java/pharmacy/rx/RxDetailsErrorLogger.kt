/*
 * An Rx error consumer for the prescription-details request: it logs the throwable under
 * "get_prescription_details" and then passes it to the view model's errorLiveData.
 */
package pharmacy.rx

import crash.CrashLogger
import com.eldenex.logic.pharmacy.RxDetailsViewModel
import io.reactivex.rxjava3.functions.Consumer

class RxDetailsErrorLogger(private val viewModel: RxDetailsViewModel) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        CrashLogger.logError("get_prescription_details", throwable)
        viewModel.errorLiveData.value = throwable
    }
}
