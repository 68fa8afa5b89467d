package app.logging

import analytics2.AnalyticsEvent

/** Where the app's analytics events go (the Adobe Experience Platform sender in the app). */
interface EventSink {
    fun log(aepEventData: AnalyticsEvent)
}
