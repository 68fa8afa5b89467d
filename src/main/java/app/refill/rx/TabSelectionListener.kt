/*
 * When a tab is selected, stores its position as the fragment's navigation mode before showing
 * that tab, so the mode is current when showNavigationTab runs. Unselecting or reselecting a tab
 * does nothing.
 */
package app.refill.rx

import com.google.android.material.tabs.TabLayout
import com.eldenex.android.refill.MainRefillFragment

internal class TabSelectionListener(private val fragment: MainRefillFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val pos = tab.position
        fragment.navigationMode = pos
        fragment.showNavigationTab(pos)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
