/*
 * Holds one reusable draw lambda that paints a line along the bottom edge of whatever it is
 * attached to; DigitText attaches it through drawBehind.
 */
package dialpad

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import s2.e0_2

/**
 * Draws a bottom border line behind the element.
 */
internal object DrawBehindBorder {
    /**
     * The line runs from (0, height) to (width, height). The 8-pixel stroke is centred on that
     * edge, so half of it falls below the element's bounds.
     */
    internal val borderDrawer: DrawScope.() -> Unit = {
        drawLine(
            color = e0_2.f,
            start = Offset(
                x = 0f,
                y = this.size.height
            ),
            end = Offset(
                x = this.size.width,
                y = this.size.height
            ),
            strokeWidth = 8f
        )
    }
}
