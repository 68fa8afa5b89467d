/*
 * Draws one price string as emphasized text, using the caller's color or, when the color is
 * defaulted, the theme's textColor. It follows the same sequence as showOriginalPrice: build a
 * dirty mask, skip when nothing changed, resolve defaults, draw, then register a restart block. No
 * layout node is emitted.
 */
package app.pricing

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import com.eldenex.android.R
import dimens.DimenResolver
import font.FontWeight
import foundation.DimenLookup
import material.Text
import recompose.ChangedFlags
import runtime.Composer
import runtime.ComposerImpl
import theme.MaterialTheme
import typography.TextDefaults

fun showPrice(price: String, color: Long, composer: Composer, changed: Int, defaultBits: Int) {
    var color = color
    val composer2: ComposerImpl = composer.startRestartGroup(668415276)
    var dirty: Int
    if ((defaultBits and 1) != 0) {
        dirty = changed or 6
    } else if (changed and 14 == 0) {
        dirty = changed or (if (composer2.changed(price)) 4 else 2)
    } else {
        dirty = changed
    }
    if (changed and 112 == 0) {
        dirty = dirty or
                (if (defaultBits and 2 == 0 && composer2.changedLong(color)) 32 else 16)
    }
    // An unchanged price (2) plus an unchanged color (16) gives dirty and 91 equal to 18, so the
    // body is skipped while the composer is skipping.
    if (dirty and 91 == 18 && composer2.isSkipping()) {
        composer2.skipToGroupEnd()
    } else {
        composer2.startDefaults()
        if (changed and 1 != 0 && !composer2.getDefaultsInvalid()) {
            composer2.skipToGroupEnd()
            if (defaultBits and 2 != 0) {
                dirty = dirty and 112.inv()
            }
        } else if (defaultBits and 2 != 0) {
            color = MaterialTheme.colors(composer2).textColor
            dirty = dirty and 112.inv()
        }
        composer2.endDefaults()
        val modifier: Modifier =
            f_2.g(Modifier, DimenResolver.resolveDimen(R.dimen.dp_2, composer2), 0.0f, 2)
        val specialTextStyle = TextDefaults.defaultTextStyle(
            0,
            7,
            0L,
            DimenLookup.getDimen(R.dimen.dp_17, composer2, 0),
            composer2,
            null
        )
        // The price slot passes through as dirty and 14. The color slot is shifted up three bits
        // for Text's third argument, so a changed color of 32 becomes 256.
        Text.text(
            price, modifier, color, 0L, null, FontWeight.emphasis, null, 0L, null
            , null,
            0L, 0, false, 0, 0, null, specialTextStyle, composer2, (dirty and 14) or 196608 or
                    (dirty
                .shl(3) and 896), 0, 65496
        )
    }
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // The block captures the color after defaults were applied and re-enters with bit 0 of
        // changed set.
        endRestartGroup.block = { composer3: Composer, _: Int ->
            showPrice(price, color, composer3, ChangedFlags.updateChangedFlags(changed or 1), defaultBits)
        }
    }
}
