/*
 * After the first layout pass, ensures the transfer screen has its three tabs, with custom
 * labelled views, and asks the host to style each tab. It then unregisters itself and attaches the
 * host's tab selection listener.
 */
package app.pharmacy.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.eldenex.android.R
import com.eldenex.android.pharmacy.TransferTabController
import com.eldenex.android.pharmacy.TabSelectionListener

class TabSetupLayoutListener(private val host: TransferTabController) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Fixed at 0, so styleTab always marks tab 0 as selected and tabs 1 and 2 as unselected.
     */
    private val selectedTab = 0

    override fun onGlobalLayout() {
        for (i in 0..2) {
            val isSelected = selectedTab == i
            val tabLayout = host.tabLayout!!
            // Existing tabs are kept as they are and only restyled.
            if (tabLayout.getTabAt(i) == null) {
                val tabAt = tabLayout.newTab()
                tabAt.setCustomView(LayoutInflater.from(tabAt.view.context).inflate(R.layout.rxtab_custom_layout, tabAt.view, false))
                // Only the first tab added to an empty layout is selected. For example, on an
                // empty layout tab 0 is selected and tabs 1 and 2 are not.
                tabLayout.addTab(tabAt, tabLayout.tabCount == 0)
                tabAt.customView!!.findViewById<View>(R.id.tab_text).let { view ->
                    view as TextView
                    view.setText(
                        when (i) {
                            0 -> R.string.signup_personal_info
                            1 -> R.string.rx_transfer_address
                            2 -> R.string.rx_transfer_pharmacy
                            else -> R.string.notification_channel_id
                        }
                    )
                }
            }
            host.styleTab(i, isSelected)
        }
        host.tabLayout!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Attached after the tabs are added, so the initial selection made by addTab does not
        // reach this listener.
        host.tabLayout!!.addOnTabSelectedListener(TabSelectionListener(host))
    }
}
