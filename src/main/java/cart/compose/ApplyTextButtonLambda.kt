/*
 * Row content slot that draws the localized "Apply" label in the given color, sized by a dimension
 * resource, and skips redrawing when Compose allows.
 */
package cart.compose

import app.interop.InteropUtils
import c1.DimenLookup
import com.eldenex.android.R
import g1.RowScope
import kotlin.jvm.internal.Lambda
import t1.o7_2
import y1.Composer

class ApplyTextButtonLambda(val color: Long) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Draws only if the change flags show possible changes or the composer is not skipping;
        // otherwise the earlier output is kept.
        if ((changed and 81) != 16 || !composer.skipping) {
            // "Apply" label in the given color; the remaining text parameters keep their defaults
            o7_2.b(
                InteropUtils.getStringResource(R.string.apply, composer),
                null,
                color,
                DimenLookup.dimensionResource(R.dimen.dp_14, composer, 0),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0, 0, 131058,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
