/*
 * Reacts to one scanned barcode by starting an offer lookup for its display value. It clears the
 * fragment's earlier subscriptions and raises the loading flag. The request then runs on the IO
 * scheduler, and results reach the shared view model's success and error consumers on the main
 * thread.
 */
package app.valrezo

import app.shop.offers.UpcOfferDetailsConsumer
import app.shop.offers.UpcOfferErrorConsumer2
import com.google.android.gms.vision.barcode.Barcode
import com.eldenex.android.shop.UpcOfferByScanFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

internal class BarcodeConsumer<T : Any>(

    private val fragment: UpcOfferByScanFragment

): Consumer<T> {

    override fun accept(s: T) {

        // Any element that is not a Barcode throws ClassCastException here, before anything else
        // runs.
        val barcode = (s as Barcode)

        val loadOffersDisposable = fragment.disposables

        // Clearing disposes every subscription the fragment's composite currently holds before the
        // new request starts.
        loadOffersDisposable.clear()
        fragment.viewModel.logger.println("found barcode" + barcode.displayValue)

        val model = fragment.viewModel
        val displayValue = barcode.displayValue

        model.loadingState.value = true
        // A null token is sent as an empty string.
        val token = model.userSession.authenticationRepository.getAccessToken()

        model.mobileServices
            .getUpcOfferDetails("YOUR_API_KEY", token ?: "", displayValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpcOfferDetailsConsumer<Any>(model), UpcOfferErrorConsumer2(model))
    }
}
