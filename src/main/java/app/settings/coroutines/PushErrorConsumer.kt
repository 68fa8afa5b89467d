/*
 * Logs each error message under the AppUtils tag through navigationEvents; an error whose message
 * is null is dropped.
 */
package app.settings.coroutines

import com.eldenex.logic.more.PushNotificationsViewModel
import io.reactivex.rxjava3.functions.Consumer

class PushErrorConsumer(private val viewModel: PushNotificationsViewModel) :
    Consumer<Throwable> {

    override fun accept(value: Throwable) {
        value.message?.let { viewModel.navigationEvents.log("AppUtils", it) }
    }
}
