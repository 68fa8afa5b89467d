/*
 * Composes one row holding two equally weighted columns, each showing an icon and a
 * string-resource label and built with one of the two callbacks, with a spacer between them.
 * Content opens a restart group and derives skip flags from the two callbacks. It then either
 * skips or emits the row node, the first column, the spacer and the second column in that order,
 * closing each node with end(true). All three nodes share one node factory and one key-hash
 * setter, and the restart scope re-runs Content with the same arguments.
 */
package rewards4

import app.helpers.ConcatUtil
import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import b1.DimenResolver
import com.google.android.gms.internal.measurement.n8_2
import com.google.gson.internal.b_2 as GsonB2
import com.eldenex.android.R
import df.ColumnSpacer
import e0.ChangedFlags
import g1.Arrangements
import g1.BoxLayout
import g1.ColumnLayouts
import g1.RowScopeInstance
import j3.ComposeNode
import l2.Alignment
import app.interop.InteropUtils
import y1.Applier
import y1.Composer
import y1.ComposerImpl
import y1.CompositionLocalMap
import y1.RecomposeScopeImpl
import y1.Updater

fun Content(
    enabled: Boolean,
    onDigitalCouponsClick: () -> Unit,
    onWeeklyAdClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    var changed2: Int = changed
    // This restart group is closed by the endRestartGroup call below on both the skip path and the
    // compose path.
    val composerImpl: ComposerImpl = composer.startRestartGroup(-1608595353)
    // The first callback's state sits in the bits under 112; only when the caller left them zero
    // does the result of composerImpl.m pick 32 or 16, which is then merged with the incoming
    // changed.
    if ((changed and 112) == 0) {
        changed2 = if (composerImpl.m(onDigitalCouponsClick)) 32 else 16
        changed2 = changed or changed2
    }
    // The second callback is handled the same way in the bits under 896, choosing 256 or 128.
    if ((changed and 896) == 0) {
        changed2 = changed2 or (if (composerImpl.m(onWeeklyAdClick)) 256 else 128)
    }
    // 721 keeps bit 0 and both callbacks' bits. For example, changed 0 with both m results false
    // gives 16 or 128 = 144, and 144 and 721 = 144, so a skipping composer skips the whole row.
    if ((changed2 and 721) == 144 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier : Modifier = Modifier
        val rowMeasurePolicy = BoxLayout.rowMeasurePolicy(Arrangements.Start, Alignment.AlignmentCompanion.Top, composerImpl, 0)
        val compositeKeyHash: Int = composerImpl.compoundKeyHash
        val currentComposedModifier: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rowModifier : Modifier = c_2.c(composerImpl, modifier)
        val nodeFactory = ComposeNode.ComposeNodeSetters.Constructor
        if (composerImpl.applier !is Applier) {
            n8_2.K()
        }
        // A node is created only while inserting; on recomposition the existing node is reused and
        // the setters below update it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, rowMeasurePolicy, ComposeNode.ComposeNodeSetters.SetMeasurePolicy)
        Updater.set(composerImpl, currentComposedModifier, ComposeNode.ComposeNodeSetters.SetResolvedCompositionLocals)
        val initBlock = ComposeNode.ComposeNodeSetters.SetCompositeKeyHash
        // The key hash is written on first insertion or when the remembered value differs from the
        // current compoundKeyHash, so a node whose hash is unchanged skips this work.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ConcatUtil.configureAndEmit(compositeKeyHash, composerImpl, compositeKeyHash, initBlock)
        }
        Updater.set(composerImpl, rowModifier, ComposeNode.ComposeNodeSetters.SetModifier)
        val rowScope = RowScopeInstance
        // Weight 1 with fill true makes the two columns split the row's width left after the
        // spacer equally; the modifier also carries this column's callback.
        val modifier2: Modifier = b_2.c(rowScope.weight(modifier, 1.0f, true), false, null, onDigitalCouponsClick, 7)
        val firstColumnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.Top, Alignment.AlignmentCompanion.Start, composerImpl, 0)
        val compositeKeyHash2: Int = composerImpl.compoundKeyHash
        val currentCompositionLocalMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val modifier3: Modifier = c_2.c(composerImpl, modifier2)
        if (composerImpl.applier !is Applier) {
            n8_2.K()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, firstColumnPolicy, ComposeNode.ComposeNodeSetters.SetMeasurePolicy)
        Updater.set(composerImpl, currentCompositionLocalMap, ComposeNode.ComposeNodeSetters.SetResolvedCompositionLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
            ConcatUtil.configureAndEmit(compositeKeyHash2, composerImpl, compositeKeyHash2, initBlock)
        }
        Updater.set(composerImpl, modifier3, ComposeNode.ComposeNodeSetters.SetModifier)
        // The label is resolved from the string resource on every composition and passed with
        // flags 0.
        GsonB2.a(R.drawable.ic_digital_coupons, 0, composerImpl, InteropUtils.getStringResource(R.string.digital_coupon, composerImpl))
        // Closing the first column here makes the spacer the row's next child instead of a child
        // of the column.
        composerImpl.end(true)
        // Spacer whose modifier is built from the dp_16 dimension, placed between the two columns.
        ColumnSpacer.render(f_2.i(modifier, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.dp_16, composerImpl), 0.0f, 11), composerImpl)
        val modifier4: Modifier = b_2.c(rowScope.weight(modifier, 1.0f, true), false, null, onWeeklyAdClick, 7)
        val secondColumnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.Top, Alignment.AlignmentCompanion.Start, composerImpl, 0)
        val compositeKeyHash3: Int = composerImpl.compoundKeyHash
        val currentCompositionLocalMap2: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val modifier5: Modifier = c_2.c(composerImpl, modifier4)
        if (composerImpl.applier !is Applier) {
            n8_2.K()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, secondColumnPolicy, ComposeNode.ComposeNodeSetters.SetMeasurePolicy)
        Updater.set(composerImpl, currentCompositionLocalMap2, ComposeNode.ComposeNodeSetters.SetResolvedCompositionLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash3) {
            ConcatUtil.configureAndEmit(compositeKeyHash3, composerImpl, compositeKeyHash3, initBlock)
        }
        Updater.set(composerImpl, modifier5, ComposeNode.ComposeNodeSetters.SetModifier)
        GsonB2.a(R.drawable.ic_weekly_ad, 0, composerImpl, InteropUtils.getStringResource(R.string.weekly_ad, composerImpl))
        composerImpl.end(true)
        // The first end(true) closes the second column and this one closes the row opened at the
        // top.
        composerImpl.end(true)
    }
    // When a scope is returned, its block re-invokes Content with the original arguments and with
    // the original changed (bit 0 set), not with the computed changed2.
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer: Composer, _: Int ->
            Content(enabled, onDigitalCouponsClick, onWeeklyAdClick, nextComposer, ChangedFlags.update(changed or 1))
        }
    }
}
