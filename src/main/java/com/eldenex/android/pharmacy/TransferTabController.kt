/*
 * Holds a tab layout and the tab-selection callback, and styles a tab's custom text view as
 * selected or not.
 */
package com.eldenex.android.pharmacy

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.eldenex.android.R
import app.core.DebugLog

internal class TransferTabController(
    callback: TransferTabSelectListener,
    val tabLayout: TabLayout?
) {
    val callback: TransferTabSelectedCallback = callback
    val helper = DebugLog()

    fun styleTab(position: Int, selected: Boolean) {
        // Every lookup is asserted non-null: a null layout, a position with no tab, or a tab
        // without a custom view throws.
        val tabAt = tabLayout!!.getTabAt(position)!!
        val customStyle = tabAt.customView!!
        val tabView = customStyle.findViewById<TextView>(R.id.tab_text)
        tabView.isSelected = selected
        tabView.typeface = when (selected) {
            // Style 1 is bold, so the selected tab shows bold sans-serif and the other tabs plain
            // sans-serif.
            true -> Typeface.create(Typeface.SANS_SERIF, 1)
            false -> Typeface.SANS_SERIF
        }
    }

    interface TransferTabSelectedCallback {
        fun onTabSelected(position: Int)
    }
}
