package app.shop.offers

import app.offers.model.OfferResponse
import crash.CrashLogger
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.errors.ApiException

/**
 * Routes a UPC offer-details response to either the response state or a category message.
 */
public class UpcOfferDetailsConsumer<T : Any>(private val viewModel: UpcOfferByScanViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val response: RAResponseWrapper = o as RAResponseWrapper;
        val status: String? = response.getStatus();
        val categoryState = viewModel.categoryState;
        val loadingState = viewModel.loadingState;

        if (status == "SUCCESS" && response.getData() != null) {
            val offerResponse: OfferResponse? = response.getData() as OfferResponse?;
            // A success with neither offer ids nor categories ends loading and shows the server
            // message.
            if (offerResponse?.offerIds == null &&
                offerResponse?.categories == null
            ) {
                loadingState.i(false);
                categoryState.i(offerResponse?.message);
                return;
            }
            viewModel.responseState.value = response
        } else if (status == "ERROR" || response.getErrorMessage() != null) {
            CrashLogger.logError(
                "get_upc_offer_details",
                ApiException(ApiException.messageWithCode(response.getErrorMessage(), response.getErrorCode()))
            );
            loadingState.i(false);
            categoryState.i(response.getErrorMessage());
        }
    }
}
