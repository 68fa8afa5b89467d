package app.shop.offers

import app.offers.model.OfferMeta
import crash.CrashLogger
import com.eldenex.entity.inmart.TClipResponse
import io.reactivex.rxjava3.core.Observable
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import com.eldenex.logic.shop.ValreZoViewModel
import app.errors.ApiException
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the clip offer response to a success meta or error state.
 * On success, posts a clipped meta.
 * On failure, posts an error state and a null-clipped meta.
 * In either case returns the getOfferById request.
 */
class ClipOfferMapper(
    val viewModel: ValreZoViewModel,
    val clippedOfferId: String?
) : Function<ValreZoResponse<*>, Observable<out ValreZoResponse<*>>> {

    override fun apply(clipOfferResponse: ValreZoResponse<*>): Observable<out ValreZoResponse<*>> {
        // Only the exact string "SUCCESS" counts; any other status, or SUCCESS without data, takes
        // the error path.
        val isSuccess = clipOfferResponse.status == "SUCCESS"
        if (isSuccess && clipOfferResponse.data != null) {
            val data = clipOfferResponse.data as TClipResponse?
            val clipped = data?.clipped ?: false
            // clippedOfferId must be numeric or null; a non-numeric id throws
            // NumberFormatException.
            val meta = OfferMeta(clipped, clippedOfferId?.toLong(), 32)
            viewModel.clipState.value = meta
        } else {
            val error = ApiException(
                ValreZoViewModel.formatError(clipOfferResponse.errorMessage, clipOfferResponse.errorCode)
            )
            CrashLogger.logError("clip_offer", error)
            // The posted Throwable carries only the raw errorMessage; the formatted ApiException
            // is used only for logging.
            viewModel.errorState.value = Throwable(clipOfferResponse.errorMessage)
            val nullMeta = OfferMeta(null, clippedOfferId?.toLong(), 32)
            viewModel.clipResults.value = nullMeta
        }
        // The offer is re-fetched whether or not the clip succeeded.
        return viewModel.digitalCouponService.getOfferById(clippedOfferId.toString())
    }
}
