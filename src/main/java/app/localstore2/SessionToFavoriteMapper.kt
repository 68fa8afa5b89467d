/*
 * First flatMap step of the favorite toggle. It turns a Session into an Observable carrying a
 * FavoriteStoreRequest built from the captured store and the session ID.
 */
package app.localstore2

import app.mapper.StoreDataMappers
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.signup.Session
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SessionToFavoriteMapper<T : Any, R : Any>(
	private val viewModel: LocalStoreViewModel,
	private val store: Store
) : Function<T, R> {
	override fun apply(t: T): R {
		val it = t as Session
		// A null sessionId throws here. Inside flatMap, RxJava routes that exception to the
		// subscriber's error consumer, so FavoriteToggleErrorConsumer receives it.
		val sessionId = it.sessionId!!
		with(viewModel) {
			val response: Observable<FavoriteStoreRequest> =
				Observable.just(StoreDataMappers.toFavoriteStoreRequest(store, sessionId))
			return response as R
		}
	}
}
