package pharmacy.rx

import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.pharmacy.RxDetailsViewModel

/**
 * Consumes a selected store and updates the application state.
 *
 * This consumer sets the specified store as the new active store
 * and then triggers a refill request.
 */
class StoreSelectedConsumer(private val viewModel: RxDetailsViewModel) : io.reactivex.rxjava3.functions.Consumer<Store> {
    /**
     * Accepts the selected store and processes it.
     *
     * This method passes the newly selected store to the store manager
     * and then requests a refill.
     *
     * @param store The store that has been selected by the user.
     */
    override fun accept(store: Store) {
        // The store is set before the refill request, so the request runs after the selection is
        // stored.
        viewModel.storeRepository.selectPickupStore(store)
        // Runs on every selection, including one that picks the same store again.
        viewModel.requestRefill()
    }
}
