package app.shop.offers

import com.eldenex.logic.shop.ValreZoViewModel
import wx.o_2

/**
 * Maps a string result to the getOfferById observable, flattened with the offer response mapper.
 */
class OfferByIdFetchFunction(
    val viewModel: ValreZoViewModel,
    val clippedOfferId: String
) : o_2<String, Any> {

    /**
     * The string argument is unused; only clippedOfferId selects the offer.
     */
    override fun apply(it: String): Any {
        return viewModel.digitalCouponService
            .getOfferById(clippedOfferId)
            .flatMap(OfferResponseMapper)
    }
}
