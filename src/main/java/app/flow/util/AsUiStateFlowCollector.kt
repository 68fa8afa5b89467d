/*
 * Emits LoadState.Loading into a UIState collector, suspending until it is accepted.
 */
package app.flow.util

import app.ui2.LoadState
import app.ui2.UIState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<UIState>.emitLoading() {
    emit(LoadState.Loading)
}
