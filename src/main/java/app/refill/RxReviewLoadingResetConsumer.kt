package app.refill

import com.eldenex.logic.refill.RxReviewViewModel
import wx.g_2

/**
 * On error, only the loading flag is reset; the error itself is not shown.
 */
internal class RxReviewLoadingResetConsumer(private val reviewViewModel: RxReviewViewModel) : g_2<Throwable> {
    override fun accept(throwable: Throwable) {
        reviewViewModel.booleanEvents2.i(false)
    }
}
