/*
 * Shares two composable slot contents for top bars: a tinted icon row and a no-op.
 */
package app.callenix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import c3.appColors

object AuthTopBarSingletons {

    /**
     * The tint follows the theme's onSurface color, and no content description is given.
     */
    val iconContent: @Composable RowScope.() -> Unit = {
        Image(v1.c_2.a(), null, colorFilter = ColorFilter.tint(appColors().onSurface))
    }

    val emptyContent: @Composable () -> Unit = {}
}
