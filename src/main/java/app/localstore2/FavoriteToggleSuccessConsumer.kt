/*
 * Success path of the favorite toggle stream. It stores the opposite of the captured store's
 * isFavorite in the view model.
 */
package app.localstore2

import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.functions.Consumer

class FavoriteToggleSuccessConsumer<T : Any>(
	private val viewModel: LocalStoreViewModel,
	private val store: Store
) : Consumer<T> {
	override fun accept(t: T) {
		// The cast only checks the type and throws ClassCastException if the item is not an
		// RAResponseWrapper; the response content is not read.
		t as RAResponseWrapper<*>
		val storeId = store.storeNumber
		// Example: a store captured with isFavorite true is set to false. The value comes from the
		// captured Store, not from the response.
		val isFavorite = !store.isFavorite
		// update state for target store
		viewModel.setStoreFavorite(storeId, isFavorite)

	}
}
