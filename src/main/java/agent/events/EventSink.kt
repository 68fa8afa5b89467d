package agent.events

import metrics.SessionInformationMetrics
import org.json.JSONObject

/** Accepts a finished RUM event, enriches it and hands it to the event storage. */
internal interface EventSink {
    /**
     * Enriches and stores [rumEvent].
     *
     * @param startTime the start time stored with the event
     * @param duration the event duration in milliseconds
     * @param contextArgs optional call context, only used for logging
     */
    fun dispatch(
        rumEvent: JSONObject,
        startTime: Long,
        duration: Long,
        sessionInformationMetrics: SessionInformationMetrics,
        autoEnrichment: Boolean,
        contextArgs: Array<Any?>?,
    )
}
