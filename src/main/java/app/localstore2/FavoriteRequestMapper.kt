/*
 * Used as a flatMap step: it casts the incoming item to FavoriteStoreRequest and returns
 * raService.getOrUpdateFavoriteStores for it. The result cast to R is unchecked, so a type
 * mismatch only shows up further down the stream.
 */
package app.localstore2

import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.functions.Function

class FavoriteRequestMapper<T : Any, R : Any>(
	private val viewModel: LocalStoreViewModel
) : Function<T, R> {
	override fun apply(t: T): R {
		val it = t as FavoriteStoreRequest
		with(viewModel) {
			return raService.getOrUpdateFavoriteStores(it) as R
		}
	}
}
