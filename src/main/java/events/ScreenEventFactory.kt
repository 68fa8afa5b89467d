package events

import analytics2.AnalyticsEvent

/** The screen-view event the rewards tab sends when its views are bound. */
object ScreenEventFactory {
    fun create(): AnalyticsEvent =
        AnalyticsEvent("app:rewards", hashMapOf("pageName" to "app:rewards"), hashMapOf("event1" to 1))
}
