package icons

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Icons of the toolbar's navigation button.
 */
object NavigationIcons {
    /** A left-pointing arrow, drawn as lines so it needs no image file. */
    @JvmStatic
    fun back(): Painter = BackArrow

    private object BackArrow : Painter() {
        override val intrinsicSize: Size = Size(72f, 72f)

        override fun DrawScope.onDraw() {
            val w = size.width
            val h = size.height
            val stroke = w / 10f
            val color = Color.Black
            drawLine(color, Offset(w * 0.2f, h / 2), Offset(w * 0.8f, h / 2), stroke, StrokeCap.Round)
            drawLine(color, Offset(w * 0.2f, h / 2), Offset(w * 0.45f, h * 0.25f), stroke, StrokeCap.Round)
            drawLine(color, Offset(w * 0.2f, h / 2), Offset(w * 0.45f, h * 0.75f), stroke, StrokeCap.Round)
        }
    }
}
