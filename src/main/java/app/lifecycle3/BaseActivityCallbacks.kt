/*
 * Lets subclasses skip the callbacks they don't need. Created and resumed get empty defaults, and
 * destroyed and save-instance-state are final no-ops. Subclasses must still implement started,
 * paused and stopped.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class BaseActivityCallbacks : Application.ActivityLifecycleCallbacks {
   final override fun onActivityDestroyed(activity:Activity){

   }

    override fun onActivityCreated(activity:Activity,savedInstanceState:Bundle?){

    }

    override fun onActivityResumed(activity:Activity){

    }

    final override fun onActivitySaveInstanceState(activity:Activity,outState:Bundle){

    }
}
