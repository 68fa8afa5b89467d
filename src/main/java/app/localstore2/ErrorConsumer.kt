/*
 * Turns a failed subscription's item into the view model's error value, after casting it to
 * Throwable.
 */
package app.localstore2

import com.eldenex.logic.localriteaid.LocalStoreViewModel
import wx.Consumer

class ErrorConsumer<T>(
	private val viewModel: LocalStoreViewModel
) : Consumer<T> {
	override fun accept(t: T) {
		val it = t as Throwable
		with(viewModel) {
			error.value = it
		}
	}
}
