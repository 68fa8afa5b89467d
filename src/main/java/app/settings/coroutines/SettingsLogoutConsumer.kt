/*
 * For each emitted Session, triggers syncSession on the settings view model without reading any of
 * the session's fields.
 */
package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.SettingsViewModel
import io.reactivex.rxjava3.functions.Consumer

class SettingsLogoutConsumer(private val viewModel: SettingsViewModel) : Consumer<Session> {
    override fun accept(value: Session) {
        viewModel.syncSession()
    }
}
