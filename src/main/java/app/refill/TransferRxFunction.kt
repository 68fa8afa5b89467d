/*
 * Hands each transfer request to the view model's mobileServices.transferRx and returns that
 * observable unchanged, so in a flatMap each request becomes its own response stream.
 */
package app.refill

import com.eldenex.entity.request.TTransferRxRequest
import com.eldenex.logic.refill.RxTransferReviewViewModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.response.TTransferRxResponse

internal class TransferRxFunction(private val transferReviewViewModel: RxTransferReviewViewModel) : Function<TTransferRxRequest, Observable<RAResponseWrapper<TTransferRxResponse>>> {
    override fun apply(request: TTransferRxRequest): Observable<RAResponseWrapper<TTransferRxResponse>> {
        return transferReviewViewModel.mobileServices.transferRx(request)
    }
}
