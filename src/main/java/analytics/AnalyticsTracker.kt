package analytics

import com.adobe.marketing.mobile.MobileCore

/**
 * Tracks an action that has no screen's analytics forwarder at hand (the shop web view's renderer
 * loss): Adobe's track action with the action's name and its context data.
 */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(action: String, contextData: Map<String, String>) {
        MobileCore.trackAction(action, contextData)
    }
}
