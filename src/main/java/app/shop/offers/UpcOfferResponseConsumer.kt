/*
 * Handles a UPC offer lookup response by converting successful offers to models marked taxable
 * when a username exists. It routes them by count: several give a bundle for the UPC code and one
 * goes to the offers state. Failures are logged and give an empty bundle.
 */
package app.shop.offers

import crash.CrashLogger
import android.os.Bundle
import com.eldenex.core.shop.Offer
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.errors.ApiException
import util.CollectionsUtil
import java.util.ArrayList

public class UpcOfferResponseConsumer<T : Any>(
    private val viewModel: UpcOfferByScanViewModel,
    private val upcCode: String?
) : Consumer<Any> {

    override fun accept(o: Any) {
        val response: ValreZoResponse<*> = o as ValreZoResponse<*>;
        if (response.status == "SUCCESS" &&
            response.data != null &&
            !(response.data as Collection<*>).isEmpty()
        ) {
            val offers: List<TOffer> = response.data as List<TOffer>;
            // Loading is cleared only on the success path. Failures post an empty bundle without
            // touching it.
            viewModel.loadingState.value = false
            val listOffers: ArrayList<Offer> = ArrayList<Offer>();
            for (offer in offers) {
                val offerModel: Offer = CollectionsUtil.toOffer(offer);
                offerModel.isTaxable = viewModel.accountManager.hasUsername();
                listOffers.add(offerModel);
            }
            val size: Int = listOffers.size;
            // Example: two offers give a bundle built from the UPC code, while exactly one is
            // posted to the offers state as a one-item list.
            if (size > 1) {
                // A null UPC code reaches the factory as the text null.
                viewModel.bundleState.value = UpcOfferByScanViewModel.OfferBundleFactory.createBundle(upcCode.toString(), "")
                return;
            }
            if (listOffers.size == 1) {
                viewModel.offersState.value = listOffers
                return;
            }
            viewModel.bundleState.value = Bundle()
            return;
        }

        CrashLogger.logError(
            "get_offer_by_id",
            ApiException(ApiException.messageWithCode(response.errorMessage, response.errorCode))
        );
        viewModel.bundleState.value = Bundle()
    }
}
