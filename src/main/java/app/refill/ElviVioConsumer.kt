package app.refill

import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.logic.refill.RxReviewViewModel
import app.pharmacy.rx.RxReviewShowHistory
import wx.g_2

/**
 * Stores the loaded histories and asks the form to show them, after turning loading off.
 */
internal class ElviVioConsumer(private val reviewViewModel: RxReviewViewModel) : g_2<List<ElviVio>> {
    override fun accept(rxHistories: List<ElviVio>) {
        reviewViewModel.booleanEvents2.i(false)
        reviewViewModel.rxHistories = rxHistories
        reviewViewModel.formEvents.i(RxReviewShowHistory(rxHistories, reviewViewModel.elviVioDelegate))
    }
}
