/*
 * Each invoke builds a fresh flow: Loading first, then mapped source values, and a Failure state
 * instead of a thrown upstream exception.
 */
package app.flow.util

import app.ui2.UIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal class StateFlowSupplier<T>(
    private val source: Flow<T>,
    private val transform: (T) -> UIState,
) : () -> Flow<UIState> {

    override fun invoke(): Flow<UIState> =
        MappedFlow(
            upstream = source,
            transform = transform
        ).onStart {
            emitLoading()
        }.catch {
            emitFailure(it)
        }
}
