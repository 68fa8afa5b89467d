/*
 * Turns an incoming session into the favorite-store service call, using the request that was fixed
 * at construction.
 */
package app.refill

import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.logic.refill.RxTransferReviewViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class FavoriteStoreFunction(private val transferViewModel: RxTransferReviewViewModel, private val favoriteStoreRequest: FavoriteStoreRequest) : Function<Session, Observable<RAResponseWrapper<ArrayList<Int>?>>> {
    override fun apply(session: Session): Observable<RAResponseWrapper<ArrayList<Int>?>> {
        // The session value is unused and its arrival only triggers the call; the service's
        // observable is returned as is.
        return transferViewModel.service.getOrUpdateFavoriteStores(favoriteStoreRequest)
    }
}
