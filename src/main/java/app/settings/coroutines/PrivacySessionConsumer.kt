/*
 * Posts each emitted session's id to the privacy view model's settingValue with postValue, which
 * accepts calls from background threads.
 */
package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.PrivacyViewModel
import io.reactivex.rxjava3.functions.Consumer

class PrivacySessionConsumer(private val viewModel: PrivacyViewModel) : Consumer<Session> {

    override fun accept(value: Session) {
        viewModel.settingValue.postValue(value?.sessionId)
    }
}
