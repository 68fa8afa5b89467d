/*
 * Logs every UPC offer-details error, then sends it to one of two places. HTTP codes 400, 403,
 * 404, 409, 410 and 500 clear loading and go to errorState. Every other error goes to
 * errorStateView.
 */
package app.shop.offers

import crash.CrashLogger
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import app.errors.ApiException
import retrofit2.HttpException
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer for UPC offer details.
 * Handles HttpException with specific error codes and ApiException.
 */
class UpcOfferErrorConsumer2(
    val viewModel: UpcOfferByScanViewModel
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        CrashLogger.logError("get_upc_offer_details", throwable)

        if (throwable is HttpException) {
            when (throwable.code()) {
                // Other HTTP codes, such as 401, leave loadingState unchanged.
                403, 404, 500, 400, 409, 410 -> {
                    viewModel.loadingState.value = false
                    viewModel.errorState.value = throwable
                    return
                }
                else -> {
                    // fall through to generic handling
                }
            }
        }

        val v2 = viewModel.errorStateView
        // An ApiException with code 2 is replaced by a new ApiException carrying emptyString.
        if (throwable is ApiException && throwable.code == 2) {
            v2.value = ApiException(viewModel.emptyString)
        } else {
            v2.value = throwable
        }
    }
}
