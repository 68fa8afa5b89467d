/*
 * Rx step that turns a session into a favorite-store request for the given store, emitted as a
 * one-item Observable. The session must carry a non-null session id.
 */
package app.shop.offers

import app.mapper.StoreDataMappers
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.signup.Session
import com.eldenex.logic.localriteaid.StoreDetailsViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

public class SessionStoreMapper<T, R>(
    private val viewModel: StoreDetailsViewModel,
    private val store: Store
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val session: Session = o as Session;
        return Observable.just(StoreDataMappers.toFavoriteStoreRequest(store, session.sessionId!!));
    }
}
