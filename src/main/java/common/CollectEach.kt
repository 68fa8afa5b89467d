package common

import kotlinx.coroutines.flow.Flow

/** Runs action for each value of the flow, in order; suspends until the flow completes. */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) {
    collect { action(it) }
}
