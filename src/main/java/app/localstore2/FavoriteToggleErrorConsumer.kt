/*
 * Error path of the favorite toggle stream. An HTTP error with a code below 501 puts the store's
 * unchanged favorite flag back into the view model. Any other throwable, or an HTTP code of 501 or
 * above, goes to errorThrowable.
 */
package app.localstore2

import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import retrofit2.HttpException
import io.reactivex.rxjava3.functions.Consumer

class FavoriteToggleErrorConsumer<T : Any>(
	private val viewModel: LocalStoreViewModel,
	private val store: Store
) : Consumer<T> {
	override fun accept(t: T) {
		val throwable = t as Throwable
		val isHttpException = throwable is HttpException
		// Example: a 404 resets the flag through setStoreFavorite, while a 503 or an IOException
		// reaches errorThrowable.
		if (isHttpException && (throwable as HttpException).code() < 501) {
			// keep the store's current favorite state
			viewModel.setStoreFavorite(store.storeNumber, store.isFavorite)
		} else {
			viewModel.errorThrowable.value = throwable
		}
	}
}
