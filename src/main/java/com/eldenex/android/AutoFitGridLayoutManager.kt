/*
 * Sets the grid's span count from the room across its scroll axis and a set column width, just
 * before a layout pass. Callers set columnWidth and raise needsSpanRecalculation, and the flag
 * clears once it has been applied.
 */
package com.eldenex.android

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoFitGridLayoutManager(spanCount: Int) : GridLayoutManager(null, spanCount) {
    var columnWidth = 0
    var needsSpanRecalculation = false
    
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (needsSpanRecalculation && columnWidth > 0) {
            val width: Int
            val padding: Int
            if (orientation == VERTICAL) {
                width = getWidth() - paddingRight
                padding = paddingLeft
            } else {
                width = getHeight() - paddingTop
                padding = paddingBottom
            }
            val availableWidth = width - padding
            // For example, 1080 px wide with 16 px padding on each side leaves 1048 px, and 300 px
            // columns give 3 spans. The result is never fewer than 2.
            val spanCount = Math.max(2, availableWidth / columnWidth)
            
            setSpanCount(spanCount)
            needsSpanRecalculation = false
        }
        super.onLayoutChildren(recycler, state)
    }
}
