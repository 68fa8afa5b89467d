/*
 * Publishes each RxJava error it receives into the settings view model's sessionError value.
 */
package app.settings.coroutines

import com.eldenex.logic.more.SettingsViewModel
import io.reactivex.rxjava3.functions.Consumer

class SettingsErrorConsumer(private val viewModel: SettingsViewModel) : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        value?.let { viewModel.sessionError.value = it }
    }
}
