/*
 * Renders an earlier price as a single annotated text inside a horizontal row node: a "was" prefix
 * in regular style, then the price struck through. A dirty bitmask built from changed and
 * defaultBits decides whether the body can be skipped. A defaults group supplies the theme color
 * when the caller gives none. Closing the restart group registers a block that calls the function
 * again with the same arguments.
 */
package app.pricing

import alignment.Alignment
import alignment.Alignment2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import app.helpers.ConcatUtil
import app.supply.AnnotatedString
import app.supply.SpanStyle
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import dimens.DimenResolver
import foundation.DimenLookup
import layout.Arrangements
import layout.BoxLayout
import layout.MeasurePolicy2
import material.Text
import node.ComposeNode
import recompose.ChangedFlags
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalMap
import runtime.Updater
import app.interop.InteropUtils
import textformat.FontStyleOption
import textformat.TextFormatOption
import theme.MaterialTheme
import typography.TextDefaults

// Shows the "was" label followed by the struck-through original price in a row.
fun showOriginalPrice(originalPrice: String, color: Long, composer: Composer, changed: Int, defaultBits: Int)
{
    var color = color
    val composer2: ComposerImpl = composer.startRestartGroup(373081428)
    var dirty: Int
    // Slot one (mask 14) tracks originalPrice. It is 4 when the composer reports a change and 2
    // when unchanged. When bit value 1 of defaultBits is set, the slot is marked 6 without
    // comparing.
    if ((defaultBits and 1) != 0)
        dirty = changed or 6
    else if (changed and 14 == 0)
        dirty = changed or (if (composer2.changed(originalPrice)) 4 else 2)
    else
        dirty = changed
    // Slot two (mask 112) tracks color. When defaultBits has bit value 2, the color is never
    // compared and is marked 16.
    if (changed and 112 == 0)
        dirty = dirty or
                (if (defaultBits and 2 == 0 && composer2.changedLong(color)) 32 else 16)
    // The body is skipped only when bit 0 is clear and both slots read unchanged. Price 2 plus
    // color 16 gives 18, and 18 and 91 is 18. A changed price gives 20, and 20 and 91 is 16, so
    // the body runs.
    if (dirty and 91 == 18 && composer2.isSkipping())
    {
        composer2.skipToGroupEnd()
    }
    else
    {
        composer2.startDefaults()
        // On a restart (changed bit 0 set) with valid defaults, the defaults group is skipped and
        // the captured color is kept. A defaulted color's slot is cleared because the caller did
        // not supply it.
        if (changed and 1 != 0 && !composer2.getDefaultsInvalid())
        {
            composer2.skipToGroupEnd()
            if (defaultBits and 2 != 0)
            {
                dirty = dirty and 112.inv()
            }
        }
        else if (defaultBits and 2 != 0)
        {
            color = MaterialTheme.colors(composer2).textColor
            dirty = dirty and 112.inv()
        }
        composer2.endDefaults()
        val modifier: Modifier =
            f_2.g(
                Modifier,
                DimenResolver.resolveDimen(R.dimen.dp_2, composer2),
                0.0f, 2
            )
        val alignment: Alignment2.AlignmentVertical = Alignment.centerVertically
        val boxLayout: MeasurePolicy2 = BoxLayout.measurePolicy(Arrangements.start, alignment, composer2, 48)
        val compParam = composer2.compoundKeyHash
        val compMap: CompositionLocalMap = composer2
            .currentCompositionLocalMap()
        val modifierSupply: Modifier =
            androidx.compose.ui.c_2.c(
                composer2,
                modifier
            )
        val applier = ComposeNode.ComposeNodeSetters.nodeFactory
        val applier2 = composer2.applier
        if (applier2 !is Applier<*>) {
        n8_2.K()
        throw NullPointerException()
        }
        // A new node is created through nodeFactory only while inserting; otherwise the existing
        // node is reused. The node is closed by end(true) further down.
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(applier)
        } else {
            composer2.useNode()
        }
        Updater.set(composer2, boxLayout, ComposeNode.ComposeNodeSetters.setMeasurePolicy)
        Updater.set(composer2, compMap, ComposeNode.ComposeNodeSetters.setCompositionLocalMap)
        val setter = ComposeNode.ComposeNodeSetters.setCompositeKeyHash
        // The composite key hash is written only on first insertion or when the remembered value
        // differs from the current hash.
        if (composer2.inserting || composer2.rememberedValue() != Integer.valueOf(compParam))
        {
            ConcatUtil.configureAndEmit(compParam, composer2, compParam, setter)
        }
        Updater.set(composer2, modifierSupply, ComposeNode.ComposeNodeSetters.setModifier)
        // The outer group wraps the whole string build and the inner group wraps only the "was"
        // part. The two end(false) calls close them innermost first.
        composer2.startReplaceableGroup(-1514017132)
        val annotatedBuilder = AnnotatedString.Builder()
        composer2.startReplaceableGroup(-1514016089)
        val g = annotatedBuilder.pushStyle(SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, FontStyleOption.regular, null, null, 61439))
        // Popping in finally keeps the style stack balanced even if the append throws, so the
        // strikethrough style is pushed onto a clean stack.
        try {
            annotatedBuilder.append(InteropUtils.getStringResource(R.string.was, composer2) + " ")
        } finally {
                annotatedBuilder.pop(g)
        }
        composer2.end(false)
        val g2 = annotatedBuilder.pushStyle(SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, FontStyleOption.strikethrough, null, null, 61439))
        try {
            annotatedBuilder.append(originalPrice)
        } finally {
            annotatedBuilder.pop(g2)
        }
        val origPrice = annotatedBuilder.toAnnotatedString()
        composer2.end(false)
        val origTextStyle = TextDefaults.defaultTextStyle(
            0,
            7,
            0L,
            DimenLookup.getDimen(R.dimen.dp_13, composer2, 0),
            composer2,
            null
        )
        // dirty shl 3 and 896 moves the color slot into the third-argument position, so an
        // unchanged color of 16 becomes 128.
        Text.annotatedText(
            origPrice, null
            , color, 0L, null, null, null, 0L, null, TextFormatOption(3),
            0L, 0, false, 0, 0, null, null, origTextStyle, composer2, dirty shl 3 and 896, 0, 130554
        )
        composer2.end(true)
    }
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // Passing changed or 1 lets the defaults group be skipped on restart, so the color
        // captured here is reused even when it came from the theme.
        endRestartGroup.block = { composer3: Composer, _: Int ->
            showOriginalPrice(originalPrice, color, composer3, ChangedFlags.updateChangedFlags(changed or 1), defaultBits)
        }
    }
}
