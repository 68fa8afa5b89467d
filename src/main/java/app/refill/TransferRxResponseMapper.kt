/*
 * Reads a transfer response and emits its order number. It throws ApiException for an "ERROR"
 * status or when no order number came back.
 */
package app.refill

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.response.TTransferRxResponse
import app.errors.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object TransferRxResponseMapper :
    Function<RAResponseWrapper<TTransferRxResponse>, Observable<String>> {
    @Throws(Throwable::class)
    public override fun apply(response: RAResponseWrapper<TTransferRxResponse>): Observable<String> {
        if (response.status == "ERROR") {
            throw ApiException(response.errorMessage, response.errorMessageDetail)
        }

        // return the order number when the response has one
        val data: TTransferRxResponse? = response.data
        // Example: status "OK" with orderNumber "A1" emits "A1", while status "ERROR" throws even
        // with an order number because that check runs first.
        if (data?.orderNumber != null) return Observable.just(data.orderNumber ?: "")

        // generic error
        throw ApiException("Sorry! Request could not be completed. Please try again later.")
    }
}
