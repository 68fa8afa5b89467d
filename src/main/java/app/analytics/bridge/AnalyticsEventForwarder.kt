/*
 * Adapts Mapper to error reporting: map hands each ErrorEvent straight to the injected Reporter's
 * reportError and returns Unit.
 */
package app.analytics.bridge

import analytics2.ErrorEvent
import app.logging.Reporter
import core.usecase.Mapper

/**
 * Forwards ErrorEvent to the analytics manager.
 */
class AnalyticsEventForwarder(
    private val analyticsManager: Reporter
) : Mapper<ErrorEvent, Unit> {

    override fun map(params: ErrorEvent) {
        analyticsManager.reportError(params)
    }
}
