/*
 * Wires startup tracking into the application by picking a lifecycle reporter for the Android
 * version and registering it while the object is being built, so each instance adds one more
 * registration.
 */
package startup2

import android.app.Application
import android.os.Build
import app.lifecycle3.ActivityEventReporter
import app.lifecycle3.BaseActivityCallbacks
import app.lifecycle3.PreActivityEventReporter

internal class AppStartupInitializer(
    listener: ActivityEventDispatcher,
    phaseTracker: ActivityPhaseTracker,
    private val application: Application
) {
    private var initialized: Boolean = false
    private val listener: ActivityEventSink = listener
    /**
     * API 29 (Q) and later use PreActivityEventReporter, and older versions use
     * ActivityEventReporter.
     */
    private val lifecycleObserver: BaseActivityCallbacks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        PreActivityEventReporter(
            listener,
            phaseTracker
        )
    } else {
        ActivityEventReporter(
            listener,
            phaseTracker
        )
    }

    init {
        application.registerActivityLifecycleCallbacks(lifecycleObserver)
        initialized = true
    }
}
