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
import util.CollectionsUtil

/**
 * Maps a sorted offers response to an Observable of its offer list, tracking the sort type.
 */
public class SortedOffersMapper<T : Any, R : Any>(
    private val viewModel: ValreZoViewModel,
    private val sortType: String
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val response: ValreZoResponse = o as ValreZoResponse;
        // The status must be "SUCCESS" and the offer list must be non-empty. Otherwise loading
        // ends, the error is logged, and an empty Observable is returned.
        if (response.getStatus() == "SUCCESS" &&
            response.getData() != null &&
            (response.getData() as TData?)?.getOfferList() != null &&
            !(response.getData() as TData?)?.getOfferList()!!.isEmpty()
        ) {
            // The sort analytics event fires only on a usable response.
            DialogUtils.invokeWith(
                viewModel.analyticsTracker,
                AnalyticsEvent(
                    "app:rewards:sort",
                    hashMapOf(Pair("eVar210", sortType)),
                    CollectionsUtil.eventMapOf("event244")
                )
            );
            return Observable.just((response.getData() as TData?)?.getOfferList()!!);
        } else {
            viewModel.loadingState.value = false
            CrashLogger.logError(
                "get_sorted_offer_by_category_and_sortkey",
                ApiException(ApiException.messageWithCode(response.getErrorMessage(), response.getErrorCode()))
            );
            // An empty Observable emits nothing, so the next consumers never run.
            return Observable.empty<Any>();
        }
    }
}
