/*
 * Logs a refill-type analytics event, then starts the refill-prescriptions call with the given
 * request and returns that call's observable.
 */
package app.refill

import analytics2.AnalyticsEvent
import com.eldenex.entity.request.RefillPrescriptionsRequest
import com.eldenex.entity.response.RefillPrescriptionsResponse
import com.eldenex.logic.refill.RxReviewViewModel
import io.reactivex.rxjava3.core.Observable
import util.eventsOf
import io.reactivex.rxjava3.functions.Function

internal class RxReviewRefillFunction(private val reviewViewModel: RxReviewViewModel) : Function<RefillPrescriptionsRequest, Observable<RefillPrescriptionsResponse>> {
    override fun apply(requestData: RefillPrescriptionsRequest): Observable<RefillPrescriptionsResponse> {

            // This is logged on every apply, before the request is made, so it is recorded whether
            // or not the call later succeeds.
            reviewViewModel.aepAnalytics.log( AnalyticsEvent(
                "refilltype",
                hashMapOf("eVar89" to "refill prescription"),
                eventsOf("event133")
            ))

        return reviewViewModel.mobileServices.refillPrescriptions(requestData)
    }
}
