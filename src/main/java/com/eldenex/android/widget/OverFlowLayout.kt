/*
 * Arranges children left to right and wraps them onto a new row when the next one would pass the
 * right padding. onMeasure measures each visible child at most the layout's width, adds row
 * heights using the tallest child seen so far, and stores that height in rowHeight. onLayout
 * repeats the same wrap test and steps down by rowHeight per row, so it relies on onMeasure having
 * run first. Child params are MarginLayoutParams throughout.
 */
package com.eldenex.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

@Keep
class OverFlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0) {
    // Height of the tallest child, used as the height of every row
    var rowHeight: Int = 0

    /**
     * Plain params from generateDefaultLayoutParams fail this check, so ViewGroup converts them
     * through generateLayoutParams(p) below, which keeps the MarginLayoutParams casts in onMeasure
     * and onLayout valid.
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        var paddingLeft: Int = getPaddingLeft()
        val firstChild: View? = getChildAt(0)
        var paddingTop: Int = getPaddingTop()

        if (firstChild != null) {
            // Only the first child's top margin offsets the rows; later rows start rowHeight
            // lower, and rowHeight already includes vertical margins from onMeasure.
            paddingTop += (firstChild.layoutParams as MarginLayoutParams).topMargin
        }
        for (index in 0 until childCount) {
            val childAtt = getChildAt(index)
            val layoutParams = childAtt.layoutParams as MarginLayoutParams
            val paddingLeft2 = layoutParams.leftMargin + paddingLeft
            val measuredWidth: Int = childAtt.measuredWidth
            val measuredHeight: Int = childAtt.measuredHeight
            var paddingRight = getPaddingRight()
            var paddingLeft3: Int = getPaddingLeft()
            // Example: width 300, no padding or margins, three children 120 wide and 40 high: x
            // runs 0, then 120, then 240 + 120 > 300 wraps the third to x 0, y 40.
            if (width - paddingRight < paddingLeft2 + measuredWidth) {
                // Wrap to the next row
                val paddingLeft4 = layoutParams.leftMargin + paddingLeft3
                paddingTop += rowHeight
                paddingLeft = paddingLeft4
            } else {
                paddingLeft = paddingLeft2
            }
            childAtt.layout(
                paddingLeft,
                paddingTop,
                paddingLeft + measuredWidth,
                paddingTop + measuredHeight
            )
            paddingLeft += measuredWidth + layoutParams.rightMargin
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        // The height is only a hint because its spec is UNSPECIFIED; width is capped AT_MOST at
        // the full spec width.
        val size2 = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
        val childCount = childCount
        var paddingRight = getPaddingLeft()
        var paddingTop = getPaddingTop()
        var maxHeight = 0
        var index = 0
        while (index < childCount) {
            val childAtt = getChildAt(index)
            if (childAtt != null && View.GONE != childAtt.visibility) {
                val layoutParams = childAtt.layoutParams as MarginLayoutParams
                childAtt.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        size,
                        View.MeasureSpec.AT_MOST
                    ), View.MeasureSpec.makeMeasureSpec(size2, View.MeasureSpec.UNSPECIFIED)
                )
                val measuredWidth =
                    childAtt.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                val measuredHeight =
                    childAtt.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
                maxHeight = Math.max(measuredHeight, maxHeight)
                val paddingRight2 = getPaddingRight()
                if (size - paddingRight2 < paddingRight + measuredWidth) {
                    paddingTop += maxHeight
                    paddingRight = getPaddingLeft()
                }
                paddingRight += measuredWidth
            }
            index++
        }
        rowHeight = maxHeight
        // The measured width is the spec size whatever its mode; for the example in onLayout the
        // height is 40 + 40 = 80.
        setMeasuredDimension(size, getPaddingBottom() + (paddingTop + maxHeight))
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    companion object
}
