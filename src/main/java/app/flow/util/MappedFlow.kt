/*
 * Lazily maps each upstream value to a UIState with transform and emits the result downstream, in
 * order.
 */
package app.flow.util

import app.ui2.UIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow<T>(
    private val upstream: Flow<T>,
    private val transform: (T) -> UIState,
) : Flow<UIState> {

    override suspend fun collect(
        downstream: FlowCollector<UIState>,
    ) {
        // Nothing runs until collect is called, and each collect starts a new upstream collection;
        // an exception from transform or downstream ends it.
        upstream.collect(object : FlowCollector<T> {
            override suspend fun emit(
                value: T,
            ) = downstream.emit(transform.invoke(value))
        }
        )
    }
}
