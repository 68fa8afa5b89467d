package app.localstore2

import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.functions.Consumer

class LocalStoreErrorConsumer<T : Any>(
	private val viewModel: LocalStoreViewModel
) : Consumer<T> {
	override fun accept(t: T) {
		// Clears loading and publishes the failure through error so observers can react.
		val it = t as Throwable
		with(viewModel) {
			loading.value = false
			debugLog.println("From Local Store $it")
			error.value = it
		}
	}
}
