/*
 * Rx step for a sorted-offers response. On success with a non-empty offer list, it sends a sort
 * analytics event and emits that list. Otherwise it stops loading, logs an API error and emits
 * nothing.
 */
package app.shop.offers

import analytics2.AnalyticsEvent
import app.dialog.DialogUtils
import crash.CrashLogger
import com.eldenex.entity.inmart.TData
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.errors.ApiException
import util.eventsOf

public class SortedOffersMapper<T : Any, R : Any>(
    private val viewModel: ValreZoViewModel,
    private val sortType: String
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val response: ValreZoResponse<*> = o as ValreZoResponse<*>;
        // All four checks must pass, so a SUCCESS status with an empty list still takes the
        // failure branch.
        if (response.status == "SUCCESS" &&
            response.data != null &&
            (response.data as TData?)?.offerList != null &&
            !(response.data as TData?)?.offerList!!.isEmpty()
        ) {
            DialogUtils.invokeWith(
                viewModel.analyticsTracker,
                AnalyticsEvent(
                    "app:rewards:sort",
                    hashMapOf(Pair("eVar210", sortType)),
                    eventsOf("event244")
                )
            );
            return Observable.just((response.data as TData?)?.offerList!!);
        } else {
            viewModel.loadingState.value = false
            CrashLogger.logError(
                "get_sorted_offer_by_category_and_sortkey",
                ApiException(ApiException.messageWithCode(response.errorMessage, response.errorCode))
            );
            // The returned Observable completes without emitting any value or error.
            return Observable.empty<Any>();
        }
    }
}
