/*
 * Composable lambda that draws a column holding an image from the captured drawable resource above
 * the captured title text, with both children centered. When not skipped, it opens one reusable
 * node and sets its measure policy, composition locals, key hash and modifier. It then emits the
 * image and the text as children and closes the node with endNode. The node factory and key-hash
 * setter follow the same pattern as the row and columns in RewardOptions.
 */
package rewards4

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import b1.DimenResolver
import c1.DimenLookup
import c1.IconView
import c3.MaterialTheme
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import g1.Arrangements
import g1.ColumnLayouts
import j3.ComposeNode
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import l2.Alignment
import n1.HashCombiner
import o3.IconResources
import t1.Text
import app.interop.InteropUtils
import x3.FontWeight
import y1.Applier
import y1.Composer
import y1.Updater

class WeeklyAdContent(val imageRes: Int, val title: String) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // 0xb masks the changed bits; only a result of 2 together with a skipping composer skips
        // the group, and every other case composes the column.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val b : Modifier = Modifier
            // The column modifier is built from the dp_150 and dp_16 dimensions and a 1.0
            // fraction; the innermost call takes the bare Modifier and dp_150.
            val columnModifier: Modifier = g_2.c(f_2.e(g_2.d(b, DimenResolver.dimensionResource(R.dimen.dp_150, composer)), DimenResolver.dimensionResource(R.dimen.dp_16, composer)), 1.0f)
            // Children are stacked with center arrangement and horizontal centering.
            val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.Center, Alignment.AlignmentCompanion.CenterHorizontally, composer, 54)
            val compositeKeyHash: Int = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier: Modifier = c_2.c(composer, columnModifier)
            val nodeFactory = ComposeNode.ComposeNodeSetters.Constructor
            if (composer.applier !is Applier) {
                n8_2.K()
            }
            // This start must pair with the endNode at the end, and the image and text emitted
            // between them become the node's children.
            composer.startReusableNode()
            // A node is created only while inserting; otherwise the existing node is reused and
            // refreshed by the setters below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, columnPolicy, ComposeNode.ComposeNodeSetters.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeNode.ComposeNodeSetters.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeNode.ComposeNodeSetters.SetCompositeKeyHash
            // The key hash is written on first insertion or when the remembered value differs from
            // compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                HashCombiner.configureAndEmit(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materializedModifier, ComposeNode.ComposeNodeSetters.SetModifier)
            // The image's content description always comes from the weekly_ad string resource
            // whatever imageRes is, and its modifier is built from dp_20.
            IconView.image(
                IconResources.painterResource(imageRes, composer, 0),
                InteropUtils.getStringResource(R.string.weekly_ad, composer),
                f_2.i(b, 0.0f, DimenResolver.dimensionResource(R.dimen.dp_20, composer), 0.0f, 0.0f, 13),
                null, null, 0.0f, null, composer, 8, 120
            )
            // The title's color comes from the current theme, its font size from dp_14, and its
            // modifier from dp_27.
            val color = MaterialTheme.p(composer).p
            val fontSize = DimenLookup.fontSizeResource(R.dimen.dp_14, composer, 0)
            Text(title, f_2.i(b, 0.0f, DimenResolver.dimensionResource(R.dimen.dp_27, composer), 0.0f, 0.0f, 13), color, fontSize, null, FontWeight.F, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
