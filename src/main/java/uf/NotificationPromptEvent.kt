package uf

import analytics2.AnalyticsEvent

/** The analytics event sent when the notification permission prompt is shown on a screen (e.g. "more tab"). */
fun notificationPromptEvent(screen: String): AnalyticsEvent =
    AnalyticsEvent(
        eventName = "push notification prompt",
        evarsMap = hashMapOf("eVar1" to "app:$screen", "eVar2" to "push notification prompt")
    )
