/*
 * Relays store-list callbacks to the transfer model. Store selections and tracked parameters are
 * posted, a store change asks for the location, and every other callback is a no-op.
 */
package app.refill

import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.refill.RxTransferReviewViewModel
import app.store.list.StoreEntry
import app.store.list.StoreListener
import java.util.HashMap

class RxTransferStoreListener(private val transferViewModel: RxTransferReviewViewModel) : StoreListener {
    override fun onStoreSelected(store: Store) {
        transferViewModel.storeEvents.postValue(store)
    }

    override fun onStoreChanged(storeEntry: StoreEntry) {
        transferViewModel.requestLocation()
    }

    override fun onStoreFavoriteToggled(storeEntry: StoreEntry) {}
    override fun onRefresh() {}
    override fun onStoreDetailsOpened(storeEntry: StoreEntry) {}
    /**
     * Unlike the review listener, this one drops search text and location changes.
     */
    override fun onSearchQueryChanged(query: String) {}
    override fun onLocationChanged(lat: Double?, lng: Double?) {}
    override fun onEventTracked(params: HashMap<String, Any>) {
        transferViewModel.analyticsEvents.postValue(params)
    }
}
