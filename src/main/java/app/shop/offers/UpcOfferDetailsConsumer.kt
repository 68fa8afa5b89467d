/*
 * Handles a UPC offer-details response. A success with offer ids or categories goes to the
 * response state, and a success with neither shows its message and stops loading. An error is
 * logged, shown and stops loading.
 */
package app.shop.offers

import app.offers.model.OfferResponse
import crash.CrashLogger
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.errors.ApiException

public class UpcOfferDetailsConsumer<T : Any>(private val viewModel: UpcOfferByScanViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val response: RAResponseWrapper<OfferResponse> = o as RAResponseWrapper<OfferResponse>;
        val status: String? = response.status;
        val categoryState = viewModel.categoryState;
        val loadingState = viewModel.loadingState;

        if (status == "SUCCESS" && response.data != null) {
            val offerResponse: OfferResponse? = response.data as OfferResponse?;
            // Both fields must be null to take this branch. Either one alone is enough to publish
            // the full response.
            if (offerResponse?.offerIds == null &&
                offerResponse?.categories == null
            ) {
                loadingState.value = false;
                categoryState.value = offerResponse?.message;
                return;
            }
            viewModel.responseState.value = response
        } else if (status == "ERROR" || response.errorMessage != null) {
            CrashLogger.logError(
                "get_upc_offer_details",
                ApiException(ApiException.messageWithCode(response.errorMessage, response.errorCode))
            );
            loadingState.value = false;
            categoryState.value = response.errorMessage;
        }
    }
}
