package rating

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * Five stars for [rating] (0 to 5): each star drawn in [emptyColor], the rated part of it in [filledColor], outlined
 * in [borderColor]. Its callers are the product page's reviews row, and the review count row that
 * ProductSummary shows.
 */
@Composable
fun RatingBar(
    rating: Double,
    filledColor: Color,
    emptyColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
) {
    val starSize = dimensionResource(R.dimen.dp_12)
    val stroke = dimensionResource(R.dimen.dp_1)
    Row(modifier = modifier) {
        for (index in 0 until 5) {
            val fill = (rating - index).coerceIn(0.0, 1.0).toFloat()
            Canvas(modifier = Modifier.size(starSize)) {
                val path = Path()
                val center = Offset(size.width / 2, size.height / 2)
                val outer = size.minDimension / 2
                for (point in 0 until 10) {
                    val radius = if (point % 2 == 0) outer else outer * 0.4f
                    val angle = Math.toRadians(-90.0 + point * 36.0)
                    val x = center.x + (radius * cos(angle)).toFloat()
                    val y = center.y + (radius * sin(angle)).toFloat()
                    if (point == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                path.close()
                drawPath(path, emptyColor)
                clipRect(right = size.width * fill) { drawPath(path, filledColor) }
                drawPath(path, borderColor, style = Stroke(width = stroke.toPx()))
            }
        }
    }
}
