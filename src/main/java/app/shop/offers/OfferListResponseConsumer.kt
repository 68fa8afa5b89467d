package app.shop.offers

import android.os.Bundle
import crash.CrashLogger
import com.eldenex.core.shop.Offer
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import com.eldenex.logic.shop.ValreZoViewModel
import app.errors.ApiException
import util.CollectionsUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles the response from getOfferById.
 * On success: converts TOffer to Offer and posts the converted offers.
 * On failure: posts error state.
 */
class OfferListResponseConsumer(
    val viewModel: ValreZoViewModel
) : Consumer<ValreZoResponse<*>> {

    override fun accept(offerResponse: ValreZoResponse<*>) {
        val isSuccess = offerResponse.status == "SUCCESS"
        if (isSuccess) {
            // A non-empty collection is required; an empty or null data on SUCCESS is reported as
            // an error.
            val data = offerResponse.data as Collection<*>?
            if (data != null && !data.isEmpty()) {
                val tOffers = offerResponse.data as List<TOffer>
                val offers = ArrayList<Offer>()
                for (tOffer in tOffers) {
                    val offer = CollectionsUtil.toOffer(tOffer)
                    // Taxability comes from the current account, not from the offer payload.
                    offer.isTaxable = viewModel.accountManager.hasUsername()
                    offers.add(offer)

                    // The bundle is built but not passed on
                    val bundle = Bundle().apply {
                        putParcelable("EXTRA_OFFER", offers[0])
                        putBoolean("FROM_SCAN", false)
                        putBoolean("IS_ACTIVE", true)
                        putParcelableArrayList("clippedOffers", offers)
                    }
                }
                // After the loop, so clippedOffersState receives the whole list once.
                viewModel.clippedOffersState.value = offers
                return
            }
        }

        // Reached on a non-SUCCESS status or on empty data; both cases post errorMessage, which
        // may be null.
        val error = ApiException(
            ApiException.messageWithCode(offerResponse.errorMessage, offerResponse.errorCode)
        )
        CrashLogger.logError("get_offer_by_id", error)
        viewModel.errorState.value = Throwable(offerResponse.errorMessage)
    }
}
