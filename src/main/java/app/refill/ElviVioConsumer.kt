/*
 * Receives the loaded history list, clears the review model's booleanEvents2 flag, and keeps the
 * list on the model. It then posts an event that carries the list with the model's
 * elviVioDelegate.
 */
package app.refill

import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.logic.refill.RxReviewViewModel
import app.pharmacy.rx.RxReviewShowHistory
import io.reactivex.rxjava3.functions.Consumer

internal class ElviVioConsumer(private val reviewViewModel: RxReviewViewModel) : Consumer<List<ElviVio>> {
    override fun accept(rxHistories: List<ElviVio>) {
        reviewViewModel.booleanEvents2.postValue(false)
        reviewViewModel.rxHistories = rxHistories
        reviewViewModel.formEvents.postValue(RxReviewShowHistory(rxHistories, reviewViewModel.elviVioDelegate))
    }
}
