/*
 * Rx mapping step that casts its input to a favorite-store request and returns whatever the
 * store-details service's get-or-update call produces for it.
 */
package app.shop.offers

import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.logic.localriteaid.StoreDetailsViewModel
import io.reactivex.rxjava3.functions.Function

class FavoriteStoreMapper<T : Any, R : Any>(private val viewModel: StoreDetailsViewModel) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val request: FavoriteStoreRequest = o as FavoriteStoreRequest;
        return viewModel.service.getOrUpdateFavoriteStores(request);
    }
}
