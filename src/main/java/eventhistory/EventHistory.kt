/*
 * Holds a HistoryStore and a single-thread executor, and offers a helper that hands a payload to
 * an optional callback, logging any exception the callback throws instead of passing it on.
 */
package eventhistory

import com.adobe.marketing.mobile.f0_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import logging.Logger

internal class EventHistory {
    private companion object {
        /** Passes [payload] to [callback], if any; an exception thrown by the callback is logged. */
        fun <T> notifyResultHandler(callback: f0_2<T>?, payload: T) {
            if (callback == null) {
                return
            }
            try {
                callback.call(payload)
            } catch (e: Exception) {
                Logger.log(
                    String.format("Exception executing event history result handler %s", e)
                )
            }
        }
    }

    private val historyStore = HistoryStore()
    /**
     * Built lazily, so no thread starts until the executor is first used.
     */
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
}
