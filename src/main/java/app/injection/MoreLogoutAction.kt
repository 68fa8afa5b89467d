/*
 * Handles the logout tap. It first sends an analytics event, then turns on the view model's
 * loading flag, then signs out on a background thread. The result or error goes to consumers that
 * hold the view model.
 */
package app.injection

import analytics2.AnalyticsEvent
import app.settings.coroutines.MoreHttpErrorConsumer
import app.settings.coroutines.MoreResponseConsumer
import com.eldenex.android.RAApplication
import com.eldenex.android.more.MoreFragment
import app.analytics.bridge.invokeWith
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** Tracks the logout tap, shows the loading state and logs the user out */
class MoreLogoutAction(private val fragment: MoreFragment) :
    () -> Unit {
    override fun invoke() {
        val store = RAApplication.currentStore
        val viewModel = fragment.viewModel
        // The same action string builds the event name, "app:logout button tap", and the eVar1
        // value.
        val action = "app:logout"
        val map = AnalyticsEvent(
            eventName = "$action button tap",
            evarsMap = hashMapOf(
                "eVar1" to action,
                "eVar208" to "logged out"
            ),
            eventsMap = hashMapOf(
                "event245" to 1,
                "event85" to 1
            )
        );
        viewModel.analytics.invokeWith(map)
        viewModel.isLoading.value = true
        // Subscribing starts the sign-out. The work runs on the IO scheduler, and both outcomes
        // arrive on the main thread.
        viewModel.accountManager.signOut()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MoreResponseConsumer(viewModel), MoreHttpErrorConsumer(viewModel))
    }
}
