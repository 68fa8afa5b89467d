package app.fragments.support

import app.common.AnalyticsMapper
import app.dialog.DialogUtils
import com.eldenex.android.home.MainFragment

class UpdateNowAlertAction(val fragment: MainFragment) : Function0<Unit> {

    /**
     * Positive action of the app update dialog; it only sends the "Update Now" analytics event
     * through the view model's analytics events.
     */
    override fun invoke(): Unit = with(fragment) {
        val model = getViewModel()
        val event = AnalyticsMapper.create("Update Now", "Home Screen", "App Update Alert")
        DialogUtils.sendEvent(model.analyticsEvents, event)
    }
}
