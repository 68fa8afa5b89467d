/*
 * Forwards tab events to the controller. A selected tab is styled as selected and its position is
 * reported to the callback. An unselected tab is restyled, and reselection is ignored.
 */
package com.eldenex.android.pharmacy

import com.google.android.material.tabs.TabLayout

internal class TabSelectionListener(
    private val controller: TransferTabController
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val controller = this.controller
        val position = tab.position
        // Styling happens before the callback runs, so the new tab already looks selected when the
        // sections switch.
        controller.styleTab(position, true)
        controller.callback.onTabSelected(tab.position)
        return
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        controller.styleTab(tab.position, false)
    }
}
