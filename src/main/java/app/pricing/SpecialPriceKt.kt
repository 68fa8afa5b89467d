/*
 * Renders a special price as emphasized text followed by an icon, both inside one horizontal row
 * node. Three arguments feed the dirty mask. Color and icon id can each be defaulted through
 * defaultBits: color falls back to the theme's highlightColor and the icon to ic_pricetag. The
 * restart block reuses whatever values the defaults step produced.
 */
package app.pricing

import alignment.Alignment
import alignment.Alignment2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import app.helpers.ConcatUtil
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import dimens.DimenResolver
import font.FontWeight
import foundation.DimenLookup
import foundation.IconView
import graphics.ColorFilter
import layout.Arrangements
import layout.BoxLayout
import layout.MeasurePolicy2
import material.Text
import node.ComposeNode
import painter.IconResources
import recompose.ChangedFlags
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalMap
import runtime.Updater
import app.interop.InteropUtils
import theme.MaterialTheme
import typography.TextDefaults

// Shows the special price followed by a price tag icon tinted in the same color.
fun showSpecialPrice(specialPrice: String, color: Long, iconRes: Int, composer: Composer, changed: Int, defaultBits: Int) {
    // Mutable copies let the defaults group replace the icon id and color before they are used,
    // and let the restart block capture the result.
    var iconId = iconRes
    var color = color
    val composer2: ComposerImpl = composer.startRestartGroup(766303011)
    var dirty = changed
    if ((defaultBits and 1) != 0) {
        dirty = changed or 6
    } else if (changed and 14 == 0) {
        dirty = (if (composer2.changed(specialPrice)) 4 else 2) or changed
    }
    if (changed and 112 == 0) {
        dirty = dirty or (if (defaultBits and 2 == 0 && composer2.changedLong(color)) 32 else 16)
    }
    // Slot three (mask 896) tracks iconId: 256 when changed, 128 when not. A defaulted icon is
    // never compared and counts as 128.
    if (changed and 896 == 0) {
        dirty = dirty or (if (defaultBits and 4 == 0 && composer2.changedInt(iconId)) 256 else 128)
    }
    // The body runs unless all three slots read unchanged with bit 0 clear. That case is 2 + 16 +
    // 128 = 146, and 146 and 731 is 146. A changed icon gives 2 + 16 + 256 = 274, which masks to
    // 18, so the match fails and the body runs.
    if (dirty and 731 != 146 || !composer2.isSkipping()) {
        composer2.startDefaults()
        // On restart with valid defaults, both defaultable slots are cleared when defaulted, and
        // the captured values are kept instead of re-reading the theme or the default icon.
        if (changed and 1 != 0 && !composer2.getDefaultsInvalid()) {
            composer2.skipToGroupEnd()
            if (defaultBits and 2 != 0) {
                dirty = dirty and 112.inv()
            }
            if (defaultBits and 4 != 0) {
                dirty = dirty and 896.inv()
            }
        } else {
            if (defaultBits and 2 != 0) {
                color = MaterialTheme.colors(composer2).highlightColor
                dirty = dirty and 112.inv()
            }
            if (defaultBits and 4 != 0) {
                dirty = dirty and 896.inv()
                iconId = R.drawable.ic_pricetag
            }
        }
        composer2.endDefaults()
        val alignment: Alignment2.AlignmentVertical = Alignment.centerVertically
        // This plain base modifier is applied to the row unchanged. The text and the icon each
        // build their own modifier from it.
        val modifier2: Modifier =
            Modifier
        val boxLayout: MeasurePolicy2 = BoxLayout.measurePolicy(Arrangements.start, alignment, composer2, 48)
        val compParam = composer2.compoundKeyHash
        val compMap: CompositionLocalMap = composer2
            .currentCompositionLocalMap()
        val modifier: Modifier = androidx.compose.ui.c_2.c(composer2, modifier2)
        val setter = ComposeNode.ComposeNodeSetters.nodeFactory
        val applier2 = composer2.applier
        if (applier2 !is Applier<*>) {
        n8_2.K()
        throw NullPointerException()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(setter)
        } else {
            composer2.useNode()
        }
        Updater.set(composer2, boxLayout, ComposeNode.ComposeNodeSetters.setMeasurePolicy)
        Updater.set(composer2, compMap, ComposeNode.ComposeNodeSetters.setCompositionLocalMap)
        val setter2 = ComposeNode.ComposeNodeSetters.setCompositeKeyHash
        // The key hash is written again only on insertion or when it no longer matches the
        // remembered value.
        if (composer2.inserting || composer2.rememberedValue() != Integer.valueOf(compParam)) {
            ConcatUtil.configureAndEmit(compParam, composer2, compParam, setter2)
        }
        Updater.set(composer2, modifier, ComposeNode.ComposeNodeSetters.setModifier)
        val modifier3: Modifier = f_2.g(
            modifier2,
            DimenResolver.resolveDimen(R.dimen.dp_2, composer2),
            0.0f,
            2
        )
        val specialTextStyle = TextDefaults.defaultTextStyle(
            0,
            7,
            0L,
            DimenLookup.getDimen(R.dimen.dp_17, composer2, 0),
            composer2,
            null
        )
        // The price slot passes through unchanged, and the color slot is shifted into the
        // third-argument position for Text.
        Text.text(
            specialPrice, modifier3, color, 0L, null, FontWeight.emphasis, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, specialTextStyle, composer2, (dirty and 14) or 196608 or (dirty shl 3 and 896), 0, 65496
        )
        // The icon's modifier is built from the dp_4 and dp_16 dimensions. It is separate from the
        // text's modifier, which uses dp_2.
        val iconModifier: Modifier = androidx.compose.foundation.layout.g_2.k(
            f_2.i(
                modifier2,
                DimenResolver.resolveDimen(
                    R.dimen.dp_4,
                    composer2
                ), 0.0f, 0.0f, 0.0f,
                14
            ),
            DimenResolver.resolveDimen(R.dimen.dp_16, composer2)
        )
        // dirty shr 6 and 14 moves the icon slot to the first-argument position for loadPainter,
        // so 256 becomes 4 and 128 becomes 2. The text is labelled with the price_tag string.
        IconView.draw(
            IconResources.loadPainter(iconId, composer2, dirty shr 6 and 14),
            InteropUtils.getStringResource(R.string.price_tag, composer2),
            iconModifier, null, null, 0.0f, ColorFilter.tint(5, color),
            composer2, 8, 56
        )
        // Closes the row node opened by startReusableNode, after both children have been emitted.
        composer2.end(true)
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // Captures iconId and color after defaults were applied. Because changed or 1 lets the
        // defaults group be skipped on restart, those values carry over.
        endRestartGroup.block = { composer3: Composer, _: Int ->
            showSpecialPrice(
                specialPrice, color, iconId, composer3,
                ChangedFlags.updateChangedFlags(changed or 1), defaultBits
            )
        }
    }
}
