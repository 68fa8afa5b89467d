package app.shop.offers

import crash.CrashLogger
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import app.errors.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper that extracts the data from a ValreZoResponse for offer lookup.
 * Returns the data if not empty, or an empty observable if no data.
 * On error it logs an ApiException and returns an empty observable.
 */
object OfferResponseMapper : Function<ValreZoResponse<*>, Observable<*>> {

    override fun apply(offerResponse: ValreZoResponse<*>): Observable<*> {
        val isSuccess = offerResponse.status == "SUCCESS"
        if (isSuccess) {
            val data = offerResponse.data as Collection<*>?
            if (data != null && !data.isEmpty()) {
                // data was already checked non-null above, so the empty branch is not reached in
                // practice.
                return if (offerResponse.data != null) {
                    Observable.just(offerResponse.data!!)
                } else {
                    Observable.empty<Any>()
                }
            }
        }
        // Failures are logged but swallowed; downstream just sees an empty stream with no error.
        val error = ApiException(
            ApiException.messageWithCode(offerResponse.errorMessage, offerResponse.errorCode)
        )
        CrashLogger.logError("get_offer_by_id", error)
        return Observable.empty<Any>()
    }
}
