package reporting

import analytics2.AnalyticsEvent
import app.logging.EventSink

/** Hands the event to the analytics sink. */
fun logAnalyticsEvent(sink: EventSink, event: AnalyticsEvent) = sink.log(event)
