/*
 * Stores the session id from each session in the first slot of the transfer model's dateBuffer.
 */
package app.refill

import com.eldenex.core.signup.Session
import com.eldenex.logic.refill.RxTransferReviewViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class TransferSessionConsumer(private val transferViewModel: RxTransferReviewViewModel) : Consumer<Session> {
    override fun accept(session: Session) {
        // dateBuffer must already have a slot at index 0.
        transferViewModel.dateBuffer[0] = session.sessionId
    }
}
