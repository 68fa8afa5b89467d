package app.valrezo

import android.view.View
import com.eldenex.android.shop.ValreZoFragment
import permission.GrantStatus

internal class GrantStatusConsumer(val fragment: ValreZoFragment) : wx.g_2<GrantStatus> {

    override fun accept(grantStatus: GrantStatus) {
        // These search views are hidden whatever the grant result.
        fragment.viewBinding?.relativeLayoutSearchCount?.visibility = View.GONE
        fragment.viewBinding?.constraintLayoutSearchView?.visibility = View.GONE
        fragment.viewBinding?.constraintNoSearchedOffer?.visibility = View.GONE
        if (grantStatus == GrantStatus.GRANTED) {
            fragment.onPermissionGranted()
        } else {
            // On denial returns to the tab the user tried to leave for; 0 means none is pending.
            val pendingTabPosition = fragment.pendingTab
            if (pendingTabPosition != 0) {
                fragment.selectedTab = pendingTabPosition
                fragment.viewBinding?.tabLayout?.h(pendingTabPosition)?.a()
            }
        }
    }
}
