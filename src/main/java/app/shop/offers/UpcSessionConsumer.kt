/*
 * Session consumer for the UPC scan screen. It casts its input to a session and reads its id
 * without storing or forwarding it.
 */
package app.shop.offers

import com.eldenex.core.signup.Session
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import io.reactivex.rxjava3.functions.Consumer

public class UpcSessionConsumer<T : Any>(private val viewModel: UpcOfferByScanViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val session: Session = o as Session;
        session.sessionId;
    }
}
