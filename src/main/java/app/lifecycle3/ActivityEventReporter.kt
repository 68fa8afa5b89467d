/*
 * Forwards activity lifecycle callbacks to two collaborators. Created, started and resumed are
 * recorded as events on the sink. Started, paused and stopped go to the registry, keyed by
 * System.identityHashCode of the activity. Stops also pass isChangingConfigurations, so the
 * registry learns whether the stop belongs to a configuration change.
 */
package app.lifecycle3

import android.app.Activity
import android.os.Bundle
import app.activity.ActivityEvent
import app.activity.ActivityEventDispatcher
import app.activity.ActivityEventSink
import app.activity.ActivityRegistry
import app.activity.ActivityRegistryHolder

class ActivityEventReporter(eventSink:ActivityEventDispatcher, registry:ActivityRegistryHolder):BaseActivityCallbacks(){
    /**
     * The dispatcher and holder passed to the constructor are kept only through their narrower
     * sink and registry types; these assignments compile only because they are subtypes.
     */
    val eventSink:ActivityEventSink=eventSink
    val registry:ActivityRegistry=registry

    override fun onActivityCreated(activity:Activity,savedInstanceState:Bundle?){
        eventSink.record(ActivityEvent.ACTIVITY_CREATE)
    }

    override fun onActivityStarted(activity:Activity){
        eventSink.record(ActivityEvent.ACTIVITY_START)
        registry.onStarted(System.identityHashCode(activity))
    }

    override fun onActivityResumed(activity:Activity){
        eventSink.record(ActivityEvent.ACTIVITY_RESUMED)
    }

    override fun onActivityPaused(activity:Activity){
        registry.onPaused(System.identityHashCode(activity))
    }

    override fun onActivityStopped(activity:Activity){
        registry.onStopped(System.identityHashCode(activity),activity.isChangingConfigurations)
    }
}
