/*
 * Draws a row of circular markers with numeric labels under them across the slider, on top of
 * whatever the base slider draws. Markers are spaced between fixed 116-pixel margins on both
 * sides. Each paint is rebuilt on every access through its getter.
 */
package com.eldenex.android.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import com.eldenex.android.R
import v4.ColorResources

class SliderView(context: Context, attrs: AttributeSet?) : sh.SliderBase(context, attrs) {
    /**
     * The numbers to label; one marker and one label are drawn per entry, in list order.
     */
    private val values = ArrayList<Int>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val midYOrigin = this.height / 2f
        // Labels sit near the bottom, at 92% of the view height, below the vertically centred
        // markers.
        val textYOrigin = this.height * 0.92f
        val maxWidth = width.toFloat()
        var drawXOriginPoint = 116f
        val density = resources.displayMetrics.density
        // Marker radius is 6 dp converted to pixels.
        val drawRadius = 6 * density
        var xVal = 15f

        // Spread the markers evenly between fixed margins at both ends
        values.forEachIndexed { index, value ->
            drawXOriginPoint = when (index) {
                // Example: a width of 1000 with five values gives a step of (1000 − 232) / 4 =
                // 192, so markers sit at 116, 308, 500, 692 and 884; the last one is pinned to
                // width − 116 rather than accumulated. With a single value the index-0 branch is
                // checked first, placing it at 116.
                0 -> drawXOriginPoint
                values.size - 1 -> maxWidth - 116f
                else -> drawXOriginPoint + ((maxWidth - 116f * 2) / (values.size - 1))
            }
            if (index < 0) {
                canvas.drawCircle(drawXOriginPoint, midYOrigin, drawRadius, filledCirclePaint)
            } else {
                canvas.drawCircle(drawXOriginPoint, midYOrigin, drawRadius, holoCirclePaint)
                // The white fill is drawn first, then a 1 dp grey outline over it.
                canvas.drawCircle(drawXOriginPoint, midYOrigin, drawRadius, holoCircleBorder)
            }
            // Longer labels are shifted further left
            when (value.toString().length) {
                in 4..4 -> xVal = 45f
                in 3..3 -> xVal = 30f
            }

            canvas.drawText(
                value.toString(),
                drawXOriginPoint - xVal,
                textYOrigin,
                textPaint
            )
        }
    }

    private val textPaint: Paint
        get() {
            val helper = Paint()
            helper.style = Paint.Style.FILL
            helper.color = ColorResources.ColorHelper.getColor(context, R.color.dark_gray)
            helper.textSize = resources.getDimensionPixelSize(R.dimen.space_medium).toFloat()
            helper.typeface = Typeface.SANS_SERIF
            helper.isAntiAlias = true
            return helper
        }


    private val holoCirclePaint: Paint
        get() {
            val helper = Paint()
            helper.style = Paint.Style.FILL
            helper.color = ColorResources.ColorHelper.getColor(context, R.color.app_white)
            helper.strokeWidth = 1 * resources.displayMetrics.density
            return helper
        }

    private val filledCirclePaint: Paint
        get() {
            val helper = Paint()
            helper.style = Paint.Style.FILL
            helper.color = ColorResources.ColorHelper.getColor(context, R.color.dark_gray)
            return helper
        }

    private val holoCircleBorder: Paint
        get() {
            val helper = Paint()
            helper.style = Paint.Style.STROKE
            helper.color = ColorResources.ColorHelper.getColor(context, R.color.rite_aid_med_grey_1)
            helper.strokeWidth = 1 * resources.displayMetrics.density
            return helper
        }
}
