/*
 * Handles a failed refill in order. It clears booleanEvents2, logs the throwable under the
 * refill_prescriptions key and publishes it on errorEvents2. It then builds a tracking event for
 * the prescription id and passes it, with the tracking helper, to DialogUtils.invokeWith.
 */
package app.refill

import tracking.sendError
import app.dialog.DialogUtils
import crash.CrashLogger
import com.eldenex.logic.refill.RxReviewViewModel
import io.reactivex.rxjava3.functions.Consumer

class RefillFailureConsumer<T : Any>(private val viewModel: RxReviewViewModel, prescriptionId: String) : Consumer<T> {
    private val prescriptionId: String

    init {
        this.prescriptionId = prescriptionId
    }

    override fun accept(t: T) {
        t as Throwable
        viewModel.booleanEvents2.setValue(false)
        CrashLogger.logError("refill_prescriptions", t)
        viewModel.errorEvents2.setValue(t)
        val event = sendError(prescriptionId, t)
        DialogUtils.invokeWith(viewModel.trackingHelper, event)
    }
}
