package app.preferences

import io.reactivex.rxjava3.functions.Consumer

/**
 * Emits false on the tracker's foreground state once no activity is started anymore.
 */
class ForegroundWatcher<T>(
    private val tracker: ActivityTracker): Consumer<Boolean> {
        /**
         * Rechecks the count on delivery so a delayed false is dropped if an activity started in
         * the meantime.
         */
        override fun accept(value: Boolean) {
            if(tracker.activeCount == 0) {
                tracker.foregroundState.onNext(false)
            }
        }
}
