/*
 * Runs on a key and Bundle result without reading either. When the user is logged in and tab 0
 * isn't selected, it clears pendingRefresh, calls h(1) then a on the tab layout, and reloads
 * offers from the stored filters and offset.
 */
package app.valrezo

import android.os.Bundle
import com.eldenex.android.shop.ValreZoFragment

internal class TabRefreshCallback(val fragment: ValreZoFragment) :
    Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        if (fragment.viewModel.loginState.isLoggedIn()) {
            val b = fragment.viewBinding
            if (b == null || b.tabLayout?.selectedTabPosition != 0) {
                fragment.pendingRefresh = false
                fragment.viewBinding?.tabLayout?.h(1)?.a()
                fragment.viewModel.loadOffers(
                    fragment.categoryId,
                    fragment.sortBy,
                    fragment.storeId,
                    fragment.filterType,
                    fragment.offersOffset
                )
            }
        }
    }
}
