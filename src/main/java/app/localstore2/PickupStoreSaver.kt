/*
 * Used as a flatMap step. It saves the stores from collectStores() as the pickup store and passes
 * them on as an Observable.
 */
package app.localstore2

import com.eldenex.logic.localriteaid.LocalStoreViewModel
import tx.Observable
import wx.Function

class PickupStoreSaver<T, R>(
	private val viewModel: LocalStoreViewModel
) : Function<T, R> {
	override fun apply(t: T): R {
		// This cast only checks that the input is a List and throws ClassCastException otherwise;
		// the saved list comes from collectStores, not from t.
		t as List<*>
		with(viewModel) {
			val stores = collectStores()
			pickupStoreManager.savePickupStore(stores)
			return Observable.just(stores) as R
		}
	}
}
