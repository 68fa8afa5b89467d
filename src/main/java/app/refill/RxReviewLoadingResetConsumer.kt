/*
 * Error consumer for the review flow that only clears the booleanEvents2 flag; the throwable
 * itself is ignored.
 */
package app.refill

import com.eldenex.logic.refill.RxReviewViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class RxReviewLoadingResetConsumer(private val reviewViewModel: RxReviewViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        reviewViewModel.booleanEvents2.postValue(false)
    }
}
