/*
 * Adapts Mapper to event tracking: map passes each LinkTrackingEvent unchanged to the Reporter's
 * logEvent and returns Unit.
 */
package app.analytics.bridge

import analytics2.LinkTrackingEvent
import app.logging.Reporter
import core.usecase.Mapper

class TrackEventForwarder(
    private val analyticsManager: Reporter
) : Mapper<LinkTrackingEvent, Unit> {
    override fun map(params: LinkTrackingEvent) {
        analyticsManager.logEvent(params)
    }
}
