package analytics

import analytics2.AnalyticsEvent
import util.eventsOf

/**
 * Link-tracking events of the notification-permission prompt that a screen opens; [screen] names
 * the screen ("care reminder"), so one prompt is told apart by where it was opened.
 */
object AnalyticsEvents {

    /** The user answered the prompt with "not now". */
    fun notNowEvent(screen: String): AnalyticsEvent = promptEvent("not now", screen)

    /** The user took the prompt's first option (turn notifications on). */
    fun firstOptionEvent(screen: String): AnalyticsEvent = promptEvent("turn on", screen)

    private fun promptEvent(answer: String, screen: String) =
        AnalyticsEvent("linktracking", hashMapOf("eVar7" to "$answer|turn on notifications modal|$screen"), eventsOf("event64"))
}

/** The user tapped the button that opens the notification-permission prompt on [screen]. */
fun createEvent(screen: String): AnalyticsEvent =
    AnalyticsEvent("linktracking", hashMapOf("eVar7" to "turn on notifications|$screen"), eventsOf("event64"))
