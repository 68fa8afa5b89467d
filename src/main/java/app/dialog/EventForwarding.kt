package app.dialog

import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder

/** Hands an analytics event to the forwarder, which sends it on. */
infix fun AepEventForwarder.launchWith(event: AnalyticsEvent) = map(event)
