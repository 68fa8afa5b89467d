package app.localstore2

import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T : Any>(
	private val viewModel: LocalStoreViewModel
) : Consumer<T> {
	override fun accept(t: T) {
		// Only Throwable inputs are accepted; the cast fails otherwise.
		val it = t as Throwable
		with(viewModel) {
			error.value = it
		}
	}
}
