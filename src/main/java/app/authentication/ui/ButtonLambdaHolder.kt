/*
 * Holds one composable lambda for button content that draws the send string resource in the
 * theme's button text colour, at the dp_16 font size and the button font weight. Kotlin builds the
 * lambda the first time the object is used, and every caller then shares it.
 */
package app.authentication.ui

import com.eldenex.android.R
import composition.ComposableLambda
import font.FontWeight
import app.interop.InteropUtils
import layout.ButtonScope
import material.Text
import runtime.Composer
import sizing.DimenLookup
import theme.MaterialTheme
import typography.TextDefaults

/**
 * Holds the content of the send button: a single "send" label.
 */
object ButtonLambdaHolder {
    val buttonContentLambda = ComposableLambda(
        -965247076,
        { _: ButtonScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val text = InteropUtils.getStringResource(R.string.send, composer)
                val color = MaterialTheme.colors(composer).buttonTextColor
                val fontWeight = FontWeight.buttonWeight
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextDefaults.bodyStyle(
                        3,
                        0,
                        color,
                        DimenLookup.fontSize(R.dimen.dp_16, composer, 0),
                        composer,
                        fontWeight
                    ),
                    composer, 0, 0, 65534
                )
            }
        },
        false
    )
}
