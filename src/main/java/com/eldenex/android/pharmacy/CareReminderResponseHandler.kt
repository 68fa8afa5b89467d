/*
 * Logs an analytics event for two care-reminder answers, "not now" and "0", through the fragment's
 * view model preference store. It then passes every answer, logged or not, on to the callback.
 */
package com.eldenex.android.pharmacy

import analytics.AnalyticsEvents
import tracking.EventTracking

internal class CareReminderResponseHandler(
    private val fragment: CareRemindersFragment,
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(result: String) {
        when {
            result == "not now" -> {
                // The view model is read from the fragment when the result arrives, not when the
                // handler is built.
                val viewModel = fragment.viewModel
                val event = AnalyticsEvents.notNowEvent("care reminder")
                EventTracking.send(viewModel.preferenceStore, event)
            }
            result == "0" -> {
                val viewModel = fragment.viewModel
                val event = AnalyticsEvents.firstOptionEvent("care reminder")
                EventTracking.send(viewModel.preferenceStore, event)
            }
        }
        callback(result)
    }
}
