package com.eldenex.logic.analytics

import com.adobe.marketing.mobile.MobileCore
import javax.inject.Inject

/**
 * The legacy sign-up screens' analytics: page states and form actions go to the analytics SDK's
 * state and action calls with their context data.
 */
class AnalyticsManager @Inject constructor() {

    fun trackState(state: String, data: Map<String, String>) {
        MobileCore.trackState(state, data)
    }

    /** A form action; the map's "action" entry names it. The user's email is not sent. */
    fun trackEvent(data: Map<String, String>, email: String? = null) {
        MobileCore.trackAction(data["action"], data)
    }

    /** An action under the given name with its context data. */
    fun trackAction(action: String, data: Map<String, String>) {
        MobileCore.trackAction(action, data)
    }
}
