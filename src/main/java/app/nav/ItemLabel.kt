/*
 * Draws a menu item's title as a bottom navigation label inside a constraints scope, and uses the
 * scope's maximum width to size it. The title comes from the item's string resource with its first
 * character upper-cased.
 */
package app.nav

import androidx.compose.foundation.layout.g_2
import app.menu.ComposeMenuItem
import com.google.android.gms.internal.measurement.k6_2
import font.FontWeight
import format.TextFormatOption
import app.interop.InteropUtils
import java.util.Locale
import layout.ConstraintsScope
import material.Text
import runtime.Composer
import app.supply.TextStyle

public class ItemLabel(val item: ComposeMenuItem) : Function3<ConstraintsScope, Composer, Int, Unit> {
    override operator fun invoke(constraintsScope: ConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        // The scope's slot is filled from a comparison only when the caller left it empty; 4 marks
        // it changed, 2 unchanged.
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (composer.changed(constraintsScope)) 4 else 2)
        }
        if ((dirty and 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The width value handed on is the scope's maximum width plus 20, read again at each
            // recomposition.
            val modifier = g_2.j(g_2.s(true, 1), constraintsScope.getMaxWidth() + 20)
            val label = InteropUtils.getStringResource(item.menuTitle, composer)
                .replaceFirstChar { it.toString().uppercase(Locale.ROOT) }
            Text.render(
                label,
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextFormatOption(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyle(0L, k6_2.w(10), FontWeight.LABEL, null, 0L, 0L, null, null, 0, 0L, 16777209),
                composer,
                0,
                1573248,
                60924,
            )
        }
    }
}
