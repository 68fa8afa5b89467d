/*
 * Holds one composable lambda for row content that shows the place-order terms button text in the
 * theme's primary color, at a size taken from the 12dp dimension as sp. When the composer allows
 * skipping, the whole body is skipped.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.eldenex.android.R
import app.interop.InteropUtils
import composition.ComposableLambda
import material.TextKt
import resources.DimenLookup
import theme.AppTheme

class TermsButtonComposables {
    companion object {
        /**
         * Created once in the companion, so every use shares this lambda instance.
         */
        val termsButton = ComposableLambda(1231843374, { it: RowScope, it2: Composer, num: Int ->

            // Skip the content when nothing changed and the composer allows skipping
            if ((num and 0x51) == 16 && it2.skipping) {
                it2.skipToGroupEnd()
            } else {
                val text = InteropUtils.getStringResource(R.string.place_order_terms_button, it2)
                val h = DimenLookup.dimenToSp(R.dimen.dp_12, it2, 0)
                val color = AppTheme.colors(it2).primary
                TextKt.Text(text, null, color, h, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it2, 0, 0,
                    131058)
            }
        }, false)
    }


}
