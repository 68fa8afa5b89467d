/*
 * Maps each emitted session to the favorite-store call for the request given at construction. An
 * input that is not a Session throws ClassCastException, and the call's result is cast to R.
 */
package app.refill

import com.eldenex.core.signup.Session
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.logic.refill.RxReviewViewModel
import io.reactivex.rxjava3.functions.Function

class FavoriteStoreMapper<T : Any, R : Any>(val viewModel: RxReviewViewModel,
                                val favoriteStoreRequest: FavoriteStoreRequest)
    : Function<T, R> {

    override fun apply(session: T): R {
        session as Session
        return viewModel.service.getOrUpdateFavoriteStores(favoriteStoreRequest) as R
    }
}
