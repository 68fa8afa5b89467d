package app.shop.offers

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs an offer-by-id failure, then passes it to errorStateSource.
 */
public class UpcOfferErrorConsumer<T : Any>(private val viewModel: UpcOfferByScanViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val throwable: Throwable = o as Throwable;
        k6_2.J("get_offer_by_id", throwable);
        viewModel.errorStateSource.value = throwable
    }
}
