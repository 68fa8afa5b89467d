/*
 * On each emitted Session, reloads the More view model's session, ignoring the emitted value
 * itself.
 */
package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.MoreViewModel
import io.reactivex.rxjava3.functions.Consumer

class MoreSessionConsumer(private val viewModel: MoreViewModel) : Consumer<Session> {

    override fun accept(value: Session) {
        viewModel.loadSession()
    }
}
