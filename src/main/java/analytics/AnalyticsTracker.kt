package analytics

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore

/**
 * Tracks an action that has no screen's analytics forwarder at hand (the shop web view's renderer
 * loss): a generic track event with the action's name and its context data, as the app's trackers send.
 */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(action: String, contextData: Map<String, String>) {
        val builder = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent",
            null,
        )
        builder.setEventData(mapOf("action" to action, "contextdata" to contextData))
        MobileCore.dispatchEvent(builder.build())
    }
}
