package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.SettingsViewModel
import io.reactivex.rxjava3.functions.Consumer

class SettingsSessionStore(private val viewModel: SettingsViewModel) : Consumer<Session> {
    override fun accept(value: Session) {
        // Stores the latest session as-is, replacing any earlier one.
        viewModel.currentSession.value = value
    }
}
