/*
 * Error handler for local store loading. It clears loading, writes the throwable to debugLog and
 * publishes it as error.
 */
package app.localstore2

import com.eldenex.logic.localriteaid.LocalStoreViewModel
import wx.Consumer

class LocalStoreErrorConsumer<T>(
	private val viewModel: LocalStoreViewModel
) : Consumer<T> {
	override fun accept(t: T) {
		val it = t as Throwable
		with(viewModel) {
			loading.value = false
			debugLog.println("From Local Store $it")
			error.value = it
		}
	}
}
