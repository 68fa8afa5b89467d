package app.refill

import crash.CrashLogger
import com.eldenex.logic.refill.RefillViewModel
import app.errors.ApiException
import reporting.logAnalyticsEvent
import tracking.sendError
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles refill failures: stops loading, logs the error, then routes it by error code.
 */
internal class RefillErrorConsumer2(private val refillViewModel: RefillViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // stop loading and show error
        refillViewModel.loading.postValue(false)
        // Logged before the HTTP check, so even errors that are handled get recorded.
        CrashLogger.logError("refill_prescriptions", throwable)

        // don't show error if handled
        if (!refillViewModel.handleHttpError(throwable)) {
            // The barcode is cleared only when the error was not handled as an HTTP error.
            refillViewModel.barcode = null
            // show api-exception with custom error code
            // error code 2
            if (throwable is ApiException && (throwable as ApiException?)!!.errorCode == 2) {
                // Error code 2 is posted with an empty message in place of the original exception.
                refillViewModel.scanErrorEvent.postValue(ApiException(""))
            } else {
                refillViewModel.scanErrorEvent.postValue(throwable)
            }
        }

        // alert user of error (if applicable)
        if (throwable is ApiException) {
            // show barcode exception handler
            // if error code is 3
            if ((throwable as ApiException?)!!.errorCode == 3) {
                // Error code 3 goes only to the barcode error handler; every other error goes to
                // the refill error handler.
                refillViewModel.barcodeErrorEvent.postValue(throwable)
            } else {
                refillViewModel.refillErrorEvent.postValue(throwable)
            }
        } else {
            refillViewModel.refillErrorEvent.postValue(throwable)
        }

        // send analytics
        logAnalyticsEvent(refillViewModel.analytics, sendError("app:form:refill-by-scan", throwable))
    }
}
