package app.refill

import com.eldenex.entity.request.TTransferRxRequest
import com.eldenex.logic.refill.RxTransferReviewViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * Adapts the view model's transfer call to a Function so it can be used as a mapping step.
 */
internal class TransferRxFunction(private val transferReviewViewModel: RxTransferReviewViewModel) : Function<TTransferRxRequest, Any> {
    override fun apply(request: TTransferRxRequest): Any {
        return transferReviewViewModel.mobileServices.transferRx(request)
    }
}
