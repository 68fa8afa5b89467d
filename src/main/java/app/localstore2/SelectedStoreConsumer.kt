/*
 * Runs when the store list arrives. It clears loading, then publishes the pickup manager's
 * selected store.
 */
package app.localstore2

import com.eldenex.logic.localriteaid.LocalStoreViewModel
import wx.Consumer

class SelectedStoreConsumer<T>(private val viewModel: LocalStoreViewModel) : Consumer<T> {
	override fun accept(t: T) {
		t as List<*>
		with(viewModel) {
			loading.value = false
			// With no selected pickup store it returns early, so selectedStore keeps its previous
			// value.
			val store = pickupStoreManager.getSelectedPickupStore() ?: return
			selectedStore.value = store
		}
	}
}
