/*
 * Draws a pill-shaped bar split into five equal segments with fixed gaps between them, fills the
 * segments up to a fraction, and writes numeric labels along it. The Canvas first paints every
 * segment in the surface color and then paints the progress color over the same geometry. Labels
 * are drawn last with a native Paint. LayoutDirection decides whether filling and labelling start
 * from the left or the right edge.
 */
package app.progress

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.eldenex.android.R

/**
 * Serves as both the bar height and the thickness of the drawn rects; half of it is the corner
 * radius, which gives fully rounded ends.
 */
val IndicatorSize = 28.dp
val SegmentGap = 2.dp

/**
 * A progress indicator that displays progress as a number of discrete chunks.
 *
 * @param progressFraction the progress of the indicator, as a fraction of the total. This value
 * must be between 0 (when the indicator is not started) and 1 (when the indicator is done).
 * Right-to-left layouts are supported.
 */
@Composable
fun SegmentedProgressIndicator(
    progressFraction: Float
) {
    // Values outside 0..1 throw IllegalStateException during composition, and so does NaN, because
    // it lies in no range.
    check(progressFraction in 0f..1f) { "Invalid progress $progressFraction" }

    val progressColor = colorResource(id = R.color.progress_green)
    val backgroundColor = MaterialTheme.colors.surface

    Column {
        val barModifier = Modifier
            .height(IndicatorSize)
            .fillMaxWidth()
            .clip(CircleShape.copy(CornerSize(IndicatorSize / 2)))
        var gapWidth = 0f
        var indicatorThickness = 0f
        // Converting dp to pixels needs the current density, so the sizes are read here and
        // captured as plain floats by the Canvas lambda.
        with(LocalDensity.current) {
            gapWidth = SegmentGap.toPx()
            indicatorThickness = IndicatorSize.toPx()
        }
        // The bar takes the full width; the fraction only sets how much of it is filled.
        Canvas(
            modifier = barModifier
                .height(IndicatorSize)
        ) {
            // Draws the five segments, filled up to the given progress
            fun drawSegments(
                progress: Float,
                indicatorThickness: Float,
                gapWidth: Float,
                color: Color
            ) {
                val width = size.width
                val totalSegments = 5f
                // Five segments leave four gaps, which are subtracted before the width is split.
                val segmentWidth = (width - 4 * gapWidth) / totalSegments
                val allSegmentsWidth = segmentWidth * totalSegments
                val isLtr = layoutDirection == LayoutDirection.Ltr
                val progressEnd: Float
                val segmentStart: Float
                if (isLtr) {
                    // Adds one gap for each whole segment passed, so the fill steps over the gaps.
                    // With width 520 and gap 5, segmentWidth is 100; progress 0.5 gives 2 * 5 +
                    // 250 = 260, which fills segments 0 and 1 and half of segment 2.
                    progressEnd = (progress * totalSegments).toInt() * gapWidth + allSegmentsWidth * progress
                    segmentStart = 0f
                } else {
                    // Mirrors the fill from the right edge but counts (4 * progress).toInt() gaps;
                    // with the same numbers, 0.5 gives 520 - (10 + 250) = 260.
                    progressEnd = width - ((4 * progress).toInt() * gapWidth + allSegmentsWidth * progress)
                    segmentStart = width
                }
                for (i in 0 until 5) {
                    val x = (segmentWidth + gapWidth) * i
                    val start: Float
                    val end: Float
                    if (isLtr) {
                        start = segmentStart + x
                        end = (start + segmentWidth).coerceAtMost(progressEnd)
                    } else {
                        end = width - x
                        start = (end - segmentWidth).coerceAtLeast(progressEnd)
                    }
                    // A segment is drawn only if it begins before the fill end, and the coerce
                    // calls above cut the one that straddles it; at progress 0 only a zero-width
                    // rect is drawn.
                    if (isLtr && x <= progressEnd || !isLtr && end > progressEnd) {
                        drawRect(
                            color = color,
                            topLeft = Offset(start, 0f),
                            size = Size(end - start, indicatorThickness)
                        )
                    }
                }
            }

            // The full background pass must come first, because the progress pass paints over the
            // same rects.
            drawSegments(1f, indicatorThickness, gapWidth, backgroundColor)

            drawSegments(
                progressFraction,
                indicatorThickness,
                gapWidth,
                progressColor
            )

            // Labels at the segment ends, counting up in steps of 200
            val labelProgress = 1f
            val width = size.width
            val totalGap = 4 * gapWidth
            val labelSegmentWidth = (width - totalGap) / 5
            val allSegmentsWidth = labelSegmentWidth * 5
            val isLtr = layoutDirection == LayoutDirection.Ltr
            val labelEnd: Float
            val labelStart: Float
            if (isLtr) {
                // With labelProgress 1 this reaches past the last segment (width 520 and gap 5
                // give 25 + 500 = 525), so every left-to-right label passes the check below.
                labelEnd = (labelProgress * 5).toInt() * gapWidth + allSegmentsWidth * labelProgress
                labelStart = 0f
            } else {
                labelEnd = width - ((labelProgress * 4).toInt() * gapWidth + allSegmentsWidth * labelProgress)
                labelStart = width
            }
            var segment = 0
            var label = 0
            while (segment < 5) {
                segment++
                val offset = segment * labelSegmentWidth
                val labelX: Float
                val segmentEnd: Float
                if (isLtr) {
                    labelX = labelStart + offset
                    segmentEnd = (labelX + labelSegmentWidth).coerceAtMost(labelEnd)
                } else {
                    // In right-to-left layout the same numbers place labels 200 to 1000 at x =
                    // 500, 400 ... 100.
                    segmentEnd = width - offset + labelSegmentWidth - totalGap
                    labelX = segmentEnd.coerceAtLeast(labelEnd)
                }
                if (isLtr && offset <= labelEnd || !isLtr && segmentEnd > labelEnd) {
                    label += 200
                    val paint = Paint()
                    paint.textAlign = Paint.Align.RIGHT
                    paint.textSize = 30f
                    paint.color = Color.Gray.toArgb()
                    // The baseline sits a quarter of the 30px text size below center.y, which
                    // roughly centres the digits in the bar.
                    drawContext.canvas.nativeCanvas.drawText(
                        label.toString(),
                        labelX,
                        paint.textSize / 4 + center.y,
                        paint
                    )
                }
            }
        }
    }
}
