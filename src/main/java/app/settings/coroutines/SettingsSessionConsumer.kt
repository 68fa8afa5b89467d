package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.SettingsViewModel
import io.reactivex.rxjava3.functions.Consumer

class SettingsSessionConsumer(private val viewModel: SettingsViewModel) : Consumer<Session?> {
    override fun accept(value: Session?) {
        // A null session posts null to sessionLiveData, which other code may read as signed out.
        viewModel.sessionLiveData.postValue(value?.sessionId)
    }
}
