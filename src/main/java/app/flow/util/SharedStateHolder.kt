/*
 * Holds one load-state flow, starting at LoadState.Empty.
 */
package app.flow.util

import app.ui2.LoadState
import kotlinx.coroutines.flow.MutableStateFlow

class SharedStateHolder {
    val state = MutableStateFlow<LoadState>(LoadState.Empty)
    /**
     * Same object as state, not a copy, so writes through either name are seen by both.
     */
    val trigger = state
}
