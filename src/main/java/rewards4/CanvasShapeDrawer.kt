/*
 * Paints a rounded rectangle over the whole draw area in one color and draw style, as a function
 * that a Canvas draw block can call.
 */
package rewards4

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.dp

class CanvasShapeDrawer(
    val color: Color,
    val style: DrawStyle,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Converts 40 dp to pixels with the scope's density, so the corners keep the same look on
        // any screen; at density 2 this is 80 px.
        val radius = with(drawScope) { 40.dp.toPx() }
        val cornerRadius = CornerRadius(radius, radius)
        drawScope.drawRoundRect(color = color, cornerRadius = cornerRadius, style = style)
    }
}
