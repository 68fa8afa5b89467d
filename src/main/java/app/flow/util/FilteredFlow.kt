/*
 * Forwards upstream UI states to the downstream collector, keeping only those equal to
 * LoadState.Empty.
 */
package app.flow.util

import app.ui2.LoadState
import app.ui2.UIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the values that request a new load.
 */
internal class FilteredFlow(
    private val upstream: Flow<UIState>,
) : Flow<UIState> {

    override suspend fun collect(
        downstream: FlowCollector<UIState>,
    ) {

        upstream.collect(
            object : FlowCollector<UIState> {

                override suspend fun emit(
                    value: UIState,
                ) {
                    // Every other state, including Loading and Failure, is dropped; kept values
                    // arrive in upstream order, and upstream waits while downstream handles each
                    // one.
                    if (value == LoadState.Empty) {
                        downstream.emit(value)
                    }
                }
            }
        )
    }
}
