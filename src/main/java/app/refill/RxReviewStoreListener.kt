/*
 * Relays store-list callbacks to the review model, mostly by posting their arguments to the
 * model's event streams. A store change asks the model for a location, a refresh logs analytics,
 * and some callbacks do nothing.
 */
package app.refill

import analytics2.AnalyticsEvent
import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.refill.RxReviewViewModel
import app.store.list.MapLocation
import app.store.list.StoreEntry
import app.store.list.StoreListener
import util.eventsOf
import java.util.HashMap

class RxReviewStoreListener(private val reviewViewModel: RxReviewViewModel) : StoreListener {
    override fun onStoreSelected(store: Store) {
        reviewViewModel.storeEvents.postValue(store)
    }

    override fun onStoreChanged(storeEntry: StoreEntry) {
        reviewViewModel.requestLocation()
    }

    /**
     * Favorite toggles and detail opens are ignored here.
     */
    override fun onStoreFavoriteToggled(storeEntry: StoreEntry) {}
    override fun onRefresh() {
        reviewViewModel.aepAnalytics.log( AnalyticsEvent(
                "changestoreclicks",
                eventsMap = eventsOf("event192")
            ))
    }

    override fun onStoreDetailsOpened(storeEntry: StoreEntry) {}
    override fun onSearchQueryChanged(query: String) {
        reviewViewModel.storeNumberEvents.postValue(query)
    }

    override fun onLocationChanged(lat: Double?, lng: Double?) {
        // Nothing is posted when lng is null; otherwise a MapLocation is posted, or null when lat
        // is missing. Example: (1.0, null) posts nothing, (null, 2.0) posts null, and (1.0, 2.0)
        // posts MapLocation(1.0, 2.0).
        if (lng != null) reviewViewModel.pharmacyEvents.postValue(
            if (lat != null) MapLocation(lat, lng) else null
        )
    }

    override fun onEventTracked(params: HashMap<String, Any>) {
        reviewViewModel.hashMapEvents.postValue(params)
    }

}
