package app.shop.offers

import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a string result to the getOfferById observable, flattened with the offer response mapper.
 */
class OfferByIdFetchFunction(
    val viewModel: ValreZoViewModel,
    val clippedOfferId: String
) : Function<String, Any> {

    /**
     * The string argument is unused; only clippedOfferId selects the offer.
     */
    override fun apply(it: String): Any {
        return viewModel.digitalCouponService
            .getOfferById(clippedOfferId)
            .flatMap(OfferResponseMapper)
    }
}
