/*
 * Sends a link-click analytics event for the Update Now button of the home screen's app update
 * alert through the view model's settings.
 */
package app.fragments.support

import app.email.AnalyticsMapper
import com.eldenex.android.home.MainFragment

class UpdateNowAlertAction(val fragment: MainFragment) : Function0<Unit> {

    override fun invoke(): Unit = with(fragment) {
        val model = viewModel
        val event = AnalyticsMapper.linkClickEvent("Update Now", "Home Screen", "App Update Alert")
        model.settings.sendEvent(event)
    }
}
