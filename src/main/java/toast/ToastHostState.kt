/*
 * Holds the next toast as Compose state: showToast publishes a new entry under a mutex, and the
 * entry's clear() empties that state once the host picks it up.
 */
package toast

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ToastHostState {
    private val mutex = Mutex()
    internal val currentToast = mutableStateOf<ToastItem?>(null)

    suspend fun showToast(
        message: String,
        duration: Int
    ) {
        // The lock makes concurrent callers publish one at a time; a later call replaces any entry
        // not yet cleared.
        mutex.withLock {
            val newItem = ToastEntry(
                message = message,
                duration = duration,
                hostState = this
            )
            currentToast.value = newItem
        }
    }

    private class ToastEntry(
        override val message: String,
        override val duration: Int,
        private val hostState: ToastHostState
    ) : ToastItem {

        /**
         * Sets the owning host's state to null, whichever entry it currently holds.
         */
        override fun clear() {
            hostState.currentToast.value = null
        }
    }
}
