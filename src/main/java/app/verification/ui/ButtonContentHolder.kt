/*
 * Builds one shared content value for the submit button that shows the localized submit string in
 * the theme's button text color at the dp_16 font size. The value is created in init, when the
 * object is first initialized.
 */
package app.verification.ui

import com.eldenex.android.R
import dimens.DimenLookup
import g1.v0_2
import t1.o7_2
import theme.AppTheme
import typography.TextDefaults
import app.interop.u6_2
import x3.o_2

/**
 * Holds the composable content of the submit button on the verification screen.
 */
internal object ButtonContentHolder {
    /**
     * Assigned exactly once in init, so every caller reads the same instance.
     */
    val buttonContent: g2.a_2

    init {
        @Suppress("UNUSED_VARIABLE")
        val lambdaMarker = g2.b_2.a
        buttonContent = g2.a_2(
            90649741,
            { _: v0_2, composer: y1.k_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.u()) {
                    // This branch runs when changed masked with 0x51 equals 16 (for example
                    // changed = 16 or 48) and composer.u() returns true. On this branch no text is
                    // emitted.
                    composer.y()
                } else {
                    val submitText = u6_2.B(R.string.submit, composer)
                    // Only the text and its style vary here. The other positional arguments are
                    // zero, null or false, and 65534 is the final mask argument.
                    o7_2.b(
                        submitText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextDefaults.textStyle(
                            3,
                            0,
                            AppTheme.colors(composer).buttonText,
                            DimenLookup.fontSizeResource(R.dimen.dp_16, composer, 0),
                            composer,
                            o_2.G
                        ),
                        composer, 0, 0, 65534
                    )
                }
            },
            false
        )
    }
}
