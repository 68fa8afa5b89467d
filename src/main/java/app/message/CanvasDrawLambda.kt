/*
 * Draws one circle in the Palette dot colour, using Compose's defaults of half the smaller canvas
 * side for the radius and the canvas centre for the position. The lambda keeps no state, so
 * callers can share the single instance.
 */
package app.message

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.graphics.Palette

class CanvasDrawLambda : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(Palette.dotColor)
    }

    companion object {
        val instance = CanvasDrawLambda()
    }
}
