package app.quickconnect

import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.assurance.AssuranceState
import app.connection.ConnectionError
import app.connection.QuickConnectCallback
import y1.q1_2

/**
 * Implements [QuickConnectCallback] and copies state events into a local [q1_2] that drives the
 * QuickConnect composable.
 */
class QuickConnectStateHolder(
    state: ParcelableSnapshotMutableState<AssuranceState>,
) : QuickConnectCallback {
    /**
     * The constructor's state object is exposed as is, so writes here reach whoever holds that
     * object.
     */
    val state: q1_2<AssuranceState> = state

    override fun showIdle() {
        // Connecting falls into the screen's else branch, which shows Connect.
        state.value = AssuranceState.Connecting
    }

    override fun showError(error: ConnectionError) {
        // A non-null error makes the screen show Retry.
        state.value = AssuranceState.Disconnected(error)
    }
}
