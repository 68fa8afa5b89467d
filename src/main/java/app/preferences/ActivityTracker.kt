/*
 * Counts the activities that are started but not yet stopped, using the Application lifecycle
 * callbacks. It sends true to foregroundState when the count goes from 0 to 1. When the count
 * drops back to 0, it routes false through ForegroundWatcher on the main thread. Nothing is
 * emitted until the first activity starts.
 */
package app.preferences

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.DebugLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ActivityTracker(
    application: Application) {
    /**
     * Changed only by the start and stop callbacks, and read by ForegroundWatcher.
     */
    var activeCount = 0
    val logger = DebugLog()
    /**
     * A BehaviorSubject replays the latest state to each new subscriber.
     */
    val foregroundState = BehaviorSubject.create<Boolean>()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // NoOp
            }

            override fun onActivityStarted(activity: Activity) {
                logger.println("Started Activity :$activity")
                // The post-increment compares the old value, so only the first started activity
                // emits true. A change from 1 to 2 emits nothing.
                if (activeCount++ == 0) {
                    foregroundState.onNext(true)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // NoOp
            }

            override fun onActivityPaused(activity: Activity) {
                // NoOp
            }

            override fun onActivityStopped(activity: Activity) {
                logger.println("Stopped Activity :$activity")
                // The pre-decrement compares the new value, so only the stop that reaches 0
                // schedules false.
                if(--activeCount == 0){
                    // ForegroundWatcher checks activeCount again when the value arrives, so false
                    // is sent only if no activity started in between.
                    Observable.just(false)
                            .subscribeOn(Schedulers.io())
                            .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ForegroundWatcher<Boolean>(this@ActivityTracker), PrintingErrorHandler)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // NoOp

            }

            override fun onActivityDestroyed(activity: Activity) {
                // NoOp
            }

        })


    }
}
