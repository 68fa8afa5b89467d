/*
 * Callbacks from a store list for selection, changes, favorites, refresh, opening details, search
 * text, location and analytics properties.
 */
package app.store.list

import com.eldenex.core.localriteaid.Store

public interface StoreListener {

    public fun onStoreSelected(store: Store)
    public fun onStoreChanged(store: StoreEntry)
    public fun onEventTracked(properties: HashMap<String, Any>)
    public fun onStoreFavoriteToggled(store: StoreEntry)

    public fun onRefresh()

    public fun onStoreDetailsOpened(entry: StoreEntry)

    public fun onSearchQueryChanged(text: String)

    /**
     * Both coordinates are nullable, so callers may report a missing location.
     */
    public fun onLocationChanged(latitude: Double?, longitude: Double?)
}
