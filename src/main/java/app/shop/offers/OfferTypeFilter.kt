/*
 * Rx mapping step that converts raw offers into offer models and marks them taxable when the
 * account has a username. It emits the result as a one-item Observable list.
 */
package app.shop.offers

import com.eldenex.core.shop.Offer
import com.eldenex.entity.inmart.TOffer
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import util.CollectionsUtil
import java.util.ArrayList

public class OfferTypeFilter<T, R>(
    private val viewModel: ValreZoViewModel,
    private val searchType: String?
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val tOffers: List<TOffer> = o as List<TOffer>;
        val offerList = ArrayList<Offer>();
        for (offer in tOffers) {
            val offerModel = CollectionsUtil.toOffer(offer);
            offerModel.isTaxable = viewModel.accountManager.hasUsername();
            // A UPC search keeps every offer, and any other search type, including null, drops
            // featured offers. Example: three offers with one featured give three for UPC and two
            // otherwise.
            if (searchType != null && searchType.equals("UPC", true)) {
                offerList.add(offerModel);
            } else {
                if (offerModel.isFeatured) continue;
                offerList.add(offerModel);
            }
        }
        return Observable.just(offerList);
    }
}
