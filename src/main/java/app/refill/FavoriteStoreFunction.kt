package app.refill

import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.logic.refill.RxTransferReviewViewModel
import tx.n_2
import wx.o_2

/**
 * The session is not used; it only sequences the call so the favorite-store request runs after it
 * arrives.
 */
internal class FavoriteStoreFunction(private val transferViewModel: RxTransferReviewViewModel, private val favoriteStoreRequest: FavoriteStoreRequest) : o_2<Session, n_2<RAResponseWrapper<String?>?>?> {
    override fun apply(session: Session): n_2<RAResponseWrapper<String?>?>? {
        return transferViewModel.service.getOrUpdateFavoriteStores(favoriteStoreRequest)
    }
}
