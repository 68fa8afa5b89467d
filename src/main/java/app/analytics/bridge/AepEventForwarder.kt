package app.analytics.bridge

import analytics2.AnalyticsEvent
import app.logging.EventSink
import core.usecase.Mapper

/**
 * Forwards AEP event data to the AEP analytics sink.
 */
class AepEventForwarder(
    private val aepAnalytics: EventSink
) : Mapper<AnalyticsEvent, Unit> {

    /**
     * Mapping yields Unit; its only effect is sending the event to the sink.
     */
    override fun map(input: AnalyticsEvent) {
        sendEvent(input)
    }

    /**
     * Logs the event as given, with no filtering.
     */
    fun sendEvent(aepEventData: AnalyticsEvent) {
        aepAnalytics.log(aepEventData)
    }
}
