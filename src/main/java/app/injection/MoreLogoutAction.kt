package app.injection

import analytics2.AnalyticsEvent
import app.settings.coroutines.MoreHttpErrorConsumer
import app.settings.coroutines.MoreResponseConsumer
import com.eldenex.android.RAApplication
import com.eldenex.android.more.MoreFragment
import tracking.invokeWith

/** Tracks the logout tap, shows the loading state and logs the user out */
class MoreLogoutAction(private val fragment: MoreFragment) :
    () -> Unit {
    override fun invoke() {
        val store = RAApplication.store
        val viewModel = fragment.viewModel
        val action = "app:logout"
        // The event name combines the action, giving "app:logout button tap"; each counter
        // increments once.
        val map = AnalyticsEvent(
            name = "$action button tap",
            data = hashMapOf(
                "eVar1" to action,
                "eVar208" to "logged out"
            ),
            count = hashMapOf(
                "event245" to 1,
                "event85" to 1
            )
        );
        viewModel.analytics.invokeWith(map)
        // Loading is set before the logout call so the screen shows progress at once; the
        // consumers handle the result.
        viewModel.isLoading.value = true
        // Work is subscribed on one scheduler and observed on another so the consumers run apart
        // from the request.
        viewModel.accountManager.logout()
            .subscribeOn(ty.a_2.b)
            .observeOn(sx.b_2.a())
            .subscribe(MoreResponseConsumer(viewModel), MoreHttpErrorConsumer(viewModel))
    }
}
