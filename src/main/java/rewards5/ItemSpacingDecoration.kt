/*
 * Adds a fixed gap before each positioned item: above it in a vertical list, left of it in a
 * horizontal one. Orientation comes from the LinearLayoutManager.
 */
package rewards5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(val spacing: Int) :
    RecyclerView.ItemDecoration() {
    var orientation = -1
    val includeFirst = true
    val includeLast = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Zero spacing returns before the layout-manager check, so it never throws.
        if (spacing == 0) {
            return
        }
        // Orientation is read once on the first call and cached in the field; any other layout
        // manager throws here.
        if (orientation == -1) {
            if (orientation == -1) {
                val layoutManager = parent.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    orientation = layoutManager.N
                } else {
                    throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
                }
            }
        }
        val itemHolder =
            RecyclerView.I(view)
        val position = itemHolder?.c() ?: -1
        // A null holder or position -1 leaves outRect untouched, and because includeFirst is true,
        // item 0 also gets the gap.
        if (position == -1 || (!includeFirst && position == 0)) {
            return
        }
        // 1 is the vertical orientation
        if (orientation == 1) {
            // Example: spacing 16 in a vertical list gives every item a top offset of 16, so there
            // are 16 units above the first item and between each pair.
            outRect.top = spacing
            if (includeLast && position == state.b() - 1) {
                outRect.bottom = outRect.top
            }
        } else {
            outRect.left = spacing
            if (includeLast && position == state.b() - 1) {
                outRect.right = outRect.left
            }
        }
    }
}
