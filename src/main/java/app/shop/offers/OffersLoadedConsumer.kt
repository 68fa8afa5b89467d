/*
 * Success handler for a loaded offers response. It can first send a category analytics event with
 * the total record count. It then converts the response's offer list to offer models, filters them
 * by search type and posts them with the view model's offer listener and category id.
 */
package app.shop.offers

import app.dialog.DialogUtils
import analytics2.AnalyticsEvent
import app.offers.model.OfferList
import com.eldenex.core.shop.Offer
import com.eldenex.entity.inmart.TData
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer
import util.CollectionsUtil
import util.eventsOf
import java.util.ArrayList

class OffersLoadedConsumer<T>(
    val trackAnalytics: Boolean,
    val viewModel: ValreZoViewModel,
    val searchType: String?,
    val categoryId: String?
) : Consumer<Any> {

    override fun accept(o: Any) {
        val response = o as ValreZoResponse<*>;
        // The event is sent only when tracking is requested and the response has both data and a
        // total record count. The offers are posted either way.
        if (trackAnalytics) {
            val data: TData? = response.data as TData?;
            if (data != null) {
                val recordNumber: Number? = data.totalRecords
                if (recordNumber != null) {
                    // The count may arrive as any Number, and toInt truncates it, so 12.7 is
                    // reported as 12.
                    val totalRecords: Int = recordNumber.toInt();
                    // A null category id is sent as the text null.
                    DialogUtils.invokeWith(
                        viewModel.analyticsTracker,
                        AnalyticsEvent(
                            "app:rewards:category",
                            hashMapOf(
                                Pair("eVar91", categoryId.toString()),
                                Pair("eVar139", totalRecords.toString())
                            ),
                            eventsOf("event152")
                        )
                    );
                }
            }
        }
        // The data is expected to carry an offer list, and each element is unwrapped with !!, so
        // the list must hold no null entries.
        val offers: List<TOffer?> = (response.data as TData?)?.offerList as List<TOffer?>
        val recordFilteredList = ArrayList<Offer>();
        for (offer in offers) {
            val offerModel: Offer = CollectionsUtil.toOffer(offer!!);
            offerModel.isTaxable = viewModel.accountManager.hasUsername();
            // Same rule as the filter step: UPC searches keep featured offers and all others drop
            // them.
            if (searchType != null && searchType.equals("UPC", true)) {
                recordFilteredList.add(offerModel);
            } else if (!offerModel.isFeatured) {
                recordFilteredList.add(offerModel);
            }
        }
        viewModel.postOffersState(OfferList(recordFilteredList, viewModel.offerListener, categoryId));
    }
}
