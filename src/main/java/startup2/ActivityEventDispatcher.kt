/*
 * Tracks app startup phases and turns one complete sequence into a dispatched event. A sequence
 * starts only while the app state reads BACKGROUND, and its first phase sets the type: cold, warm
 * or hot. Each later phase must follow the previous one in expectedPhaseOrder, and a phase out of
 * order restarts the list. At ACTIVITY_RESUMED, the offsets and total duration go into a
 * JSONObject, which is sent to the sink if the settings allow, and then the state resets.
 */
package startup2

import agent.events.EventSink
import appstart.ActivityEvent
import appstart.AppState
import appstart.StartupEvent
import appstart.StartupType
import com.adobe.marketing.mobile.edge.identity.o_2
import com.google.android.gms.internal.measurement.k6_2
import diagnostics.DebugLog
import formatting.TimeFormatter
import org.json.JSONObject
import settings.SettingsProvider
import timing.TimeProvider

internal class ActivityEventDispatcher(
    private val timeProvider: TimeProvider,
    private val timeFormatter: TimeFormatter,
    private val rumEventDispatcher: EventSink,
    private val metricsProviders: o_2,
    private val appStateProvider: () -> AppState
) : ActivityEventSink {
    /**
     * Set when a phase arrives while the app is in the background; phases are recorded only while
     * it is set, and it is cleared when a sequence ends or is dropped.
     */
    private var startedInBackground = false
    private val startupEvents = mutableListOf<StartupEvent>()

    // Expected order of activity events
    private val expectedPhaseOrder = listOf(
        ActivityEvent.APPLICATION_CREATE,
        ActivityEvent.ACTIVITY_CREATE,
        ActivityEvent.ACTIVITY_START,
        ActivityEvent.ACTIVITY_RESUMED
    )

    override fun onPhaseReached(startupPhase: ActivityEvent) {
        if (appStateProvider() == AppState.BACKGROUND) {
            startedInBackground = true
        }
        if (!startedInBackground) {
            return
        }
        if (startupEvents.isNotEmpty()) {
            val previousEvent = startupEvents.last().phase
            val indexOf = expectedPhaseOrder.indexOf(previousEvent)
            // The lastIndex test keeps indexOf + 1 in range; otherwise the new phase must directly
            // follow the previous one, e.g. ACTIVITY_START after ACTIVITY_CREATE.
            if (indexOf == expectedPhaseOrder.lastIndex ||
                expectedPhaseOrder[indexOf + 1] == startupPhase
            ) {
                // Phase is in expected order.
            } else {
                getStartupType()?.let {
                    DebugLog.log("App startup type ${it.name} was not finished")
                }
                // For example, ACTIVITY_START right after APPLICATION_CREATE logs COLD as
                // unfinished and restarts the list, so ACTIVITY_START begins a new HOT sequence.
                startupEvents.clear()
            }
        }
        val timestamp = timeProvider.now()
        startupEvents.add(StartupEvent(startupPhase, timestamp))
        // A list that starts with ACTIVITY_RESUMED has no startup type, so it is dropped and
        // tracking waits for the next background start.
        if (getStartupType() == null) {
            startedInBackground = false
            startupEvents.clear()
            return
        }
        getStartupType()?.let {
            if (startupEvents.size == 1) {
                val startupTimeBegin = startupEvents.first().timestamp
                DebugLog.log(
                    "App startup type ${it.name} begin at ${
                        TimeFormatter.format(
                            startupTimeBegin
                        )
                    }"
                )
            } else if (startupEvents.size > 1) {
                // Logs the span of the phase before the newest one, from its timestamp to the
                // newest one's.
                val phase = startupEvents[startupEvents.size - 2].phase
                val startTs = startupEvents[startupEvents.size - 2].timestamp
                val endTs = startupEvents.last().timestamp
                DebugLog.log(
                    "App startup type ${it.name} phase ${phase.name} " +
                            "[${TimeFormatter.format(startTs)}] -> [${TimeFormatter.format(endTs)}]"
                )

                // Last phase reached and at least 2 events are recorded in the list.
                if (startupEvents.last().phase == ActivityEvent.ACTIVITY_RESUMED) {
                    // Example: APPLICATION_CREATE at 1000, ACTIVITY_CREATE at 1100, ACTIVITY_START
                    // at 1150 and ACTIVITY_RESUMED at 1200 give a COLD start of 200 ms.
                    startedInBackground = false
                    val startTs = startupEvents.first().timestamp
                    val endTs = startupEvents.last().timestamp
                    val duration = endTs - startTs
                    DebugLog.log(
                        "App startup type ${it.name} duration: $duration ms"
                    )

                    // Add events - normalize timestamps to start at 0
                    val customLinkInfo = JSONObject()

                    customLinkInfo.put("is_appstart", true)
                    customLinkInfo.put("appstart.type", it.value)
                    // Every event but the last gets offsets from the first timestamp; in the
                    // example, APPLICATION_CREATE gets 0 and 100, ACTIVITY_CREATE 100 and 150, and
                    // ACTIVITY_START 150 and 200.
                    startupEvents.forEachIndexed { i, startupEvent ->
                        val nextEvent = startupEvents.getOrNull(i + 1) ?: return@forEachIndexed
                        val nextStartTs = nextEvent.timestamp
                        addDurationProperties(startupEvent, nextStartTs, customLinkInfo, startTs)
                    }
                    val config = k6_2.l(SettingsProvider.instance)
                    // Dispatches only when the config built from SettingsProvider.instance reports
                    // isGrailEventsCanBeCaptured; otherwise only a log line is written.
                    if (config.isGrailEventsCanBeCaptured) {
                        rumEventDispatcher.dispatch(
                            customLinkInfo,
                            startTs, duration,
                            config,
                            false,
                            null
                        )
                    } else {
                        DebugLog.log(
                            "startup event cannot be tracked, isGrailEventsCanBeCaptured == false"
                        )
                    }
                    // Clearing happens whether or not the event was sent, so the next start begins
                    // with an empty list.
                    startupEvents.clear()
                }
            }
        }
    }

    /**
     * Maps the first recorded phase to a type; the list must not be empty, since first() throws on
     * an empty list.
     */
    private fun getStartupType(): StartupType? {
        return when (startupEvents.first().phase) {
            ActivityEvent.APPLICATION_CREATE -> StartupType.COLD
            ActivityEvent.ACTIVITY_CREATE -> StartupType.WARM
            ActivityEvent.ACTIVITY_START -> StartupType.HOT
            ActivityEvent.ACTIVITY_RESUMED -> null
        }
    }

    private fun addDurationProperties(
        startupEvent: StartupEvent,
        nextStartTs: Long,
        customLinkInfo: JSONObject,
        startTs: Long
    ) {
        if (startupEvent.phase != ActivityEvent.ACTIVITY_RESUMED) {
            customLinkInfo.put(
                "appstart.${startupEvent.phase.value}_start",
                startupEvent.timestamp - startTs
            )
            customLinkInfo.put(
                "appstart.${startupEvent.phase.value}_end",
                nextStartTs - startTs
            )
        }
    }
}
