/*
 * Bundles store entries with their listener; data-class equality includes the listener.
 */
package app.store.list

data class ShowStores(
    val stores: List<StoreEntry>,
    val storeListener: StoreListener
)
