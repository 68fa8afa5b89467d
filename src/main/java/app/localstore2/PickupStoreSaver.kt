package app.localstore2

import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PickupStoreSaver<T : Any, R : Any>(
	private val viewModel: LocalStoreViewModel
) : Function<T, R> {
	/**
	 * The incoming list is ignored; the stores saved and emitted come from collectStores().
	 */
	override fun apply(t: T): R {
		t as List<*>
		with(viewModel) {
			val stores = collectStores()
			pickupStoreManager.savePickupStore(stores)
			return Observable.just(stores) as R
		}
	}
}
