/*
 * Lays out the QuickConnect action row: a cancel button and a progress button whose state is
 * derived from the current AssuranceState on every composition. The composable keeps no state of
 * its own. Every click leaves through onAction as a Cancel, Connect or Retry action.
 */
package app.quickconnect

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.assurance.AssuranceState
import app.theme.AssuranceTheme
import com.eldenex.android.R

/**
 * Stateless content composable for the QuickConnect screen.
 */
object QuickConnectScreen {

    @Composable
    fun QuickConnectContent(
        quickConnectState: AssuranceState,
        onAction: (QuickConnectAction) -> Unit,
    ) {
        Row(
            modifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.g_2.c(Modifier, 1f),
                AssuranceTheme.dimensions.padding.medium,
                AssuranceTheme.dimensions.padding.large,
            ),
            horizontalArrangement = g1.c_2.f,
            verticalAlignment = l2.b_2.a_2.k,
        ) {
            // Always shown, and always sends Cancel whatever the connection state.
            t1.n0_2.b(
                onClick = { onAction(QuickConnectAction.Cancel) },
                modifier = androidx.compose.ui.platform.e_2.b(
                    androidx.compose.foundation.layout.g_2.a(
                        Modifier,
                        AssuranceTheme.dimensions.button.width.value,
                        AssuranceTheme.dimensions.button.height.value,
                    ),
                    "cancelButton"
                ),
                border = c1.v_2.a(2, s2.e0_2.f),
                shape = m1.h_2.b(20),
                colors = t1.l0_2.c(
                    backgroundColor = s2.e0_2.j,
                    contentColor = s2.e0_2.f,
                ),
                content = QuickConnectButtonStyles.cancelLabelContent,
            )
            // Connected maps to a disabled Waiting state. Disconnected with an error maps to an
            // enabled Retry, and Disconnected without an error or any other state maps to Connect.
            // Example: Disconnected(error) gives the retry label, RETRY_COLOR and enabled true.
            val progressButtonState = when (quickConnectState) {
                is AssuranceState.Connected -> QuickConnectButtonState.Waiting(
                    R.string.quick_connect_button_waiting,
                    QuickConnectButtonState.CONNECT_COLOR,
                    s2.e0_2.f,
                    false,
                )
                is AssuranceState.Disconnected -> {
                    // A null error is treated as a plain disconnect, so the user is offered
                    // Connect rather than Retry.
                    if (quickConnectState.error != null) {
                        QuickConnectButtonState.Retry(
                            R.string.quick_connect_button_retry,
                            QuickConnectButtonState.RETRY_COLOR,
                            s2.e0_2.f,
                            true,
                        )
                    } else {
                        QuickConnectButtonState.Connect()
                    }
                }

                else -> QuickConnectButtonState.Connect()
            }
            // Uses the same theme width and height as the cancel button, so both buttons match.
            QuickConnectProgressButton.ProgressButtonContent(
                modifier = androidx.compose.foundation.layout.g_2.a(
                    Modifier,
                    AssuranceTheme.dimensions.button.width.value,
                    AssuranceTheme.dimensions.button.height.value,
                ),
                buttonState = progressButtonState,
                onClick = {
                    val action = if (progressButtonState is QuickConnectButtonState.Connect) {
                        // Chosen by the state's type: only the Connect state sends Connect.
                        QuickConnectAction.Connect
                    } else {
                        // Both Retry and Waiting land here, so any click that gets through on
                        // Waiting is reported as Retry.
                        QuickConnectAction.Retry
                    }
                    onAction(action)
                },
            )
        }
    }
}
