/*
 * Stores each session's id in the first slot of the view model's pickupArgs, overwriting any
 * earlier value. Input that is not a Session throws ClassCastException.
 */
package app.refill

import com.eldenex.core.signup.Session
import com.eldenex.logic.refill.RxReviewViewModel
import io.reactivex.rxjava3.functions.Consumer

class SessionIdConsumer<T : Any>(private val viewModel: RxReviewViewModel) : Consumer<T> {
    override fun accept(rx: T) {
        rx as Session
        viewModel.pickupArgs[0] = rx.sessionId
    }
}
