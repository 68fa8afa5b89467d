package app.localstore2

import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.functions.Consumer

class SelectedStoreConsumer<T : Any>(private val viewModel: LocalStoreViewModel) : Consumer<T> {
	override fun accept(t: T) {
		t as List<*>
		with(viewModel) {
			loading.value = false
			// With no selected pickup store, selectedStore keeps its previous value, though
			// loading is still cleared.
			val store = pickupStoreManager.getSelectedPickupStore() ?: return
			selectedStore.value = store
		}
	}
}
