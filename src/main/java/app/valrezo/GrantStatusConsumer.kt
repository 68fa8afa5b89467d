/*
 * Reacts to a permission result for the fragment. It hides the search header, the search layout
 * and the no-result view, and opens the scan screen when the permission is granted.
 */
package app.valrezo

import android.view.View
import com.eldenex.android.shop.ValreZoFragment
import permission.GrantStatus

internal class GrantStatusConsumer(val fragment: ValreZoFragment) : io.reactivex.rxjava3.functions.Consumer<GrantStatus> {

    override fun accept(grantStatus: GrantStatus) {
        fragment.binding?.searchResultsHeader?.visibility = View.GONE
        fragment.binding?.searchLayout?.visibility = View.GONE
        fragment.binding?.constraintNoSearchedOffer?.visibility = View.GONE
        if (grantStatus == GrantStatus.GRANTED) {
            fragment.showScanFragment()
        } else {
            // On refusal it returns to the tab stored in sceneState, which TabSelectionListener
            // sets on unselect; position 0 leaves the tabs as they are.
            val pendingTabPosition = fragment.sceneState
            if (pendingTabPosition != 0) {
                fragment.selectedTab = pendingTabPosition
                fragment.binding?.tabLayout?.getTabAt(pendingTabPosition)?.select()
            }
        }
    }
}
