/*
 * Leaves guest mode unless tab 0 is showing: it clears isGuest, selects tab 1 and reloads offers
 * with the fragment's current filters and offset.
 */
package app.valrezo

import com.eldenex.android.shop.ValreZoFragment

internal class RefreshAfterLoginAction(val fragment: ValreZoFragment) {

    fun refreshAfterLogin() {
        if (fragment.isGuest) {
            val binding = fragment.binding
            // A missing binding counts as not being on tab 0.
            if (binding == null || binding.tabLayout?.selectedTabPosition != 0) {
                fragment.isGuest = false
                fragment.binding?.tabLayout?.getTabAt(1)?.select()
                fragment.viewModel.loadOffers(
                    fragment.offerIds,
                    fragment.category,
                    fragment.selectedCategoryId,
                    fragment.from,
                    fragment.offersPage
                )
            }
        }
    }
}
