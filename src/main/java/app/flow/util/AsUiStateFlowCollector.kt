package app.flow.util

import app.ui2.LoadState
import app.ui2.Marker
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits LoadState.Loading to the collector before any mapped value.
 */
internal suspend inline fun FlowCollector<Marker>.emitLoading() {
    emit(LoadState.Loading)
}
