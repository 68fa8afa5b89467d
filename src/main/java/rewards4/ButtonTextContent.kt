/*
 * Button-scope content lambda that draws the captured text, with a font size read from the dp_16
 * dimension resource and a color taken from the current theme.
 */
package rewards4

import c1.DimenLookup
import c3.MaterialTheme
import com.eldenex.android.R
import g1.ButtonScope
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import t1.Text
import x3.FontWeight
import y1.Composer

class ButtonTextContent(val text: String) : Lambda<Unit>(3), Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(button: ButtonScope, composer: Composer, changed: Int) {
        // 0x51 masks the changed bits; when the result is 16 and the composer is skipping, the
        // text is not redrawn and the group is skipped.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fontSize = DimenLookup.fontSizeResource(R.dimen.dp_16, composer, 0)
            val color = MaterialTheme.p(composer).e
            Text(text, null, color, fontSize, null, FontWeight.H, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026)
        }
    }
}
