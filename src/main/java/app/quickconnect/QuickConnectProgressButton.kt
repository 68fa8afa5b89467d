/*
 * Draws the QuickConnect progress button as a clickable row whose background, label and colors
 * come from a QuickConnectButtonState. The caller supplies both the state and the click handler.
 * The row only forwards clicks, so QuickConnectScreen decides what a click means. A progress
 * indicator is placed in front of the label only in the Waiting state.
 */
package app.quickconnect

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AssuranceTheme

/**
 * Composable progress button for the QuickConnect screen.  Shows a progress indicator
 * next to the label while in the Waiting state.
 */
object QuickConnectProgressButton {

    @Composable
    fun ProgressButtonContent(
        modifier: Modifier = Modifier,
        buttonState: QuickConnectButtonState,
        onClick: () -> Unit
    ) {
        // enabled flag is captured once from the first state shown
        val enabledState = remember { wf.u6_2.t(buttonState.enabled, y1.t3_2.a) }
        // Wraps the caller's modifier in order: click handling gated by enabledState, then the
        // state's background color, then the progressButton tag string.
        Row(
            modifier = androidx.compose.ui.platform.e_2.b(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.b_2.c(
                        modifier,
                        enabled = enabledState.value,
                        onClick = { onClick() }
                    ),
                    buttonState.backgroundColor,
                    m1.h_2.b(20)
                ),
                "progressButton"
            ),
            horizontalArrangement = g1.c_2.e,
            verticalAlignment = l2.b_2.a_2.k
        ) {
            // The check is by type only, so Connect and Retry show the label alone whatever their
            // colors.
            if (buttonState is QuickConnectButtonState.Waiting) {
                // Tagged progressIndicator, with medium start padding and small top and bottom
                // padding so it sits beside the label.
                t1.z4_2.a(
                    modifier = androidx.compose.foundation.layout.f_2.i(
                        androidx.compose.foundation.layout.g_2.k(
                            androidx.compose.ui.platform.e_2.b(Modifier, "progressIndicator"),
                            25
                        ),
                        start = AssuranceTheme.dimensions.padding.medium,
                        top = AssuranceTheme.dimensions.padding.small,
                        bottom = AssuranceTheme.dimensions.padding.small
                    ),
                    color = c3.e_2.c(4279923688L),
                    strokeWidth = 2
                )
            }

            // Text comes from labelRes and color from contentColor, so each state controls its own
            // wording and contrast, with medium theme padding around it.
            t1.o7_2.b(
                modifier = androidx.compose.ui.platform.e_2.b(
                    androidx.compose.foundation.layout.f_2.e(Modifier, AssuranceTheme.dimensions.padding.medium),
                    "progressButtonText"
                ),
                text = wf.u6_2.B(buttonState.labelRes),
                fontFamily = x3.e_2.z,
                color = buttonState.contentColor,
                style = s3.i0_2(
                    color = s2.e0_2.f,
                    fontSize = com.google.android.gms.internal.measurement.k6_2.w(AssuranceTheme.typography.button.size.value)
                )
            )
        }
    }
}
