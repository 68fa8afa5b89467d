/*
 * Resets the shared state to LoadState.Idle, whatever value it holds.
 */
package app.flow.util

import app.ui2.LoadState

internal class RetryStateUpdater(
    private val retryState: SharedStateHolder,
) {

    fun reset() {
        // If another writer changes the value between read and compareAndSet, it rereads and tries
        // again.
        do {
            val current = retryState.state.value
        } while (!retryState.state.compareAndSet(current, LoadState.Idle))
    }
}
