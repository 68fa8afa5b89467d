/*
 * Emits a LoadState.Failure that wraps the given cause to this collector.
 */
package app.flow.util

import app.ui2.LoadState
import app.ui2.UIState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<UIState>.emitFailure(
    cause: Throwable,
) {
    emit(LoadState.Failure(cause))
}
