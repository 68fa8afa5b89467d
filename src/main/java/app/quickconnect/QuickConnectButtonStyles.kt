/*
 * Holds the shared label composable for the QuickConnect cancel button.
 */
package app.quickconnect

import androidx.compose.runtime.Composable
import app.theme.AssuranceTheme
import com.eldenex.android.R

/**
 * Style objects for the QuickConnect screen.
 */
object QuickConnectButtonStyles {
    /**
     * Passed as the content slot of the cancel button in QuickConnectScreen; font family and text
     * size come from the theme's button typography.
     */
    val cancelLabelContent: @Composable g1.v0_2.() -> Unit = {
        t1.o7_2.b(
            text = wf.u6_2.B(R.string.quick_connect_button_cancel),
            style = s3.i0_2(
                color = s2.e0_2.f,
                fontSize = com.google.android.gms.internal.measurement.k6_2.w(AssuranceTheme.typography.button.size.value)
            ),
            fontFamily = AssuranceTheme.typography.button.fontFamily
        )
    }
}
