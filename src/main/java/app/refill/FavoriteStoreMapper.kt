package app.refill

import com.eldenex.core.signup.Session
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.logic.refill.RxReviewViewModel
import wx.o_2

/**
 * Ignores the emitted Session; it only triggers the favourite-store call with the fixed request.
 */
class FavoriteStoreMapper<T, R>(val viewModel: RxReviewViewModel,
                                val favoriteStoreRequest: FavoriteStoreRequest)
    : o_2<T, R> {

    override fun apply(session: T): R {
        session as Session
        return viewModel.service.getOrUpdateFavoriteStores(favoriteStoreRequest) as R
    }
}
