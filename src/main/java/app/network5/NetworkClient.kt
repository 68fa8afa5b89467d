/*
 * Holds the call factory and time provider handed to the constructor as read-only properties. Of
 * the remaining constructor arguments, only the version string is non-null; sender and reporter
 * start as null, and any code holding the client may set them later.
 */
package app.network5

import app.bonuscash.BonusCashFragment
import app.event.EventConfig
import app.event.EventQueue
import app.event.EventSender
import app.monitoring.AgentStateHandler
import app.reporting.EventReporter
import app.time.TimeProvider
import net.ixrino.AndroidConnectivityChecker
import okhttp3.Call

class NetworkClient(
    val callFactory: Call.Factory?,
    val timeProvider: TimeProvider,
    version: String,
    eventQueue: EventQueue?,
    eventConfig: EventConfig?,
    agentStateHandler: AgentStateHandler?,
    bonusCashFragment: BonusCashFragment?,
    connectivityChecker: AndroidConnectivityChecker?
) {
    var sender: EventSender? = null

    var reporter: EventReporter? = null
}
