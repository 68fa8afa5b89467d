package app.rating

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import kotlin.math.cos
import kotlin.math.sin

/** A five-pointed star filling this draw area. */
private fun DrawScope.star(color: Color) {
    val path = Path()
    val center = Offset(size.width / 2, size.height / 2)
    val outer = size.minDimension / 2
    val inner = outer * 0.4f
    for (i in 0 until 10) {
        val radius = if (i % 2 == 0) outer else inner
        val angle = Math.toRadians(-90.0 + i * 36.0)
        val x = center.x + (radius * cos(angle)).toFloat()
        val y = center.y + (radius * sin(angle)).toFloat()
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
    drawPath(path, color)
}

/** One rating star of [size]: [starEmpty], with the left [progress] part (0 to 1) in [starFull]. */
@Composable
fun showRatingBar(size: Dp, starFull: Color, starEmpty: Color, progress: Double) {
    Canvas(modifier = Modifier.size(size)) {
        star(starEmpty)
        clipRect(right = this.size.width * progress.toFloat().coerceIn(0f, 1f)) { star(starFull) }
    }
}

/**
 * Source form of the lowered showSelectableRating in SelectableRatingBar.kt: same layout, strings, resources and callbacks: one star of [size], full
 * ([starFull]) when [isSelected], else empty ([starEmpty]); a tap calls [onClick].
 */
@Composable
fun showSelectableRating(size: Dp, starFull: Color, starEmpty: Color, isSelected: Boolean, onClick: () -> Unit) {
    Canvas(modifier = Modifier.size(size).clickable(onClick = onClick)) {
        star(if (isSelected) starFull else starEmpty)
    }
}
