/*
 * Handles a failure while loading the favorite store. It prints the stack trace, clears both
 * loading flags so no spinner stays on screen, and writes a built log line to debugLog.
 */
package app.localstore2

import app.interop.LogMessageBuilder
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.functions.Consumer

class FavoriteStoreErrorConsumer<T : Any>(
	private val viewModel: LocalStoreViewModel
) : Consumer<T> {
	override fun accept(t: T) {
		val it = t as Throwable
		it.printStackTrace()
		viewModel.loading.value = false
		viewModel.loadingVisible.value = false
		// The throwable's message may be null; LogMessageBuilder gets it as it is, together with
		// the fixed text.
		val msg = LogMessageBuilder.build("error while fetching favorite store from db", it.message)
		with(viewModel) {
			debugLog.println(msg)
		}
	}
}
