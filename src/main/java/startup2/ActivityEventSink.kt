/*
 * Receives app startup lifecycle phases, one call per phase reached.
 */
package startup2

import appstart.ActivityEvent

internal interface ActivityEventSink {
    fun onPhaseReached(startupPhase: ActivityEvent)
}
