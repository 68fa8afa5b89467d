/*
 * Wraps a flow factory; each invoke calls the factory again.
 */
package app.flow.util

import app.ui2.UIState
import kotlinx.coroutines.flow.Flow

internal class FlowOfSuspend(
    private val factory: () -> Flow<UIState>,
) {
    suspend fun invoke(): Flow<UIState> = factory()
}
