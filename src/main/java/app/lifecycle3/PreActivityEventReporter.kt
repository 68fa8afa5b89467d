/*
 * Records the same three events as ActivityEventReporter, but from the pre and post lifecycle
 * hooks. Create and start are recorded before the activity's own callbacks run, and resumed is
 * recorded after onResume has finished. Registry updates still come from the plain started, paused
 * and stopped callbacks, keyed by identity hash, with the configuration-change flag on stop.
 */
package app.lifecycle3

import android.app.Activity
import android.os.Bundle
import app.activity.ActivityEvent
import app.activity.ActivityEventDispatcher
import app.activity.ActivityEventSink
import app.activity.ActivityRegistry
import app.activity.ActivityRegistryHolder

class PreActivityEventReporter(eventSink:ActivityEventDispatcher, registry:ActivityRegistryHolder):BaseActivityCallbacks(){
    val eventSink:ActivityEventSink=eventSink
    val registry:ActivityRegistry=registry

    override fun onActivityPreCreated(activity:Activity,savedInstanceState:Bundle?){
        eventSink.record(ActivityEvent.ACTIVITY_CREATE)
    }

    override fun onActivityPreStarted(activity:Activity){
        eventSink.record(ActivityEvent.ACTIVITY_START)
    }

    override fun onActivityStarted(activity:Activity){
        registry.onStarted(System.identityHashCode(activity))
    }

    /**
     * Because the post hook fires after onResume completes, the event reflects an activity that is
     * already fully resumed.
     */
    override fun onActivityPostResumed(activity:Activity){
        eventSink.record(ActivityEvent.ACTIVITY_RESUMED)
    }

    override fun onActivityPaused(activity:Activity){
        registry.onPaused(System.identityHashCode(activity))
    }

    override fun onActivityStopped(activity:Activity){
        registry.onStopped(System.identityHashCode(activity),activity.isChangingConfigurations)
    }
}
