package app.flow.util

import app.ui2.Marker
import kotlinx.coroutines.flow.Flow

/**
 * Defers creation of the inner flow until invoke is called.
 */
internal class FlowOfSuspend(
    private val factory: () -> Flow<Marker>,
) {
    suspend fun invoke(): Flow<Marker> = factory()
}
