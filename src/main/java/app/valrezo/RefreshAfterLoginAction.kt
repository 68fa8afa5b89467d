package app.valrezo

import com.eldenex.android.shop.ValreZoFragment

internal class RefreshAfterLoginAction(val fragment: ValreZoFragment) {

    fun refreshAfterLogin() {
        // Refreshes only when a refresh is pending and tab 0 is not selected or the binding is
        // gone.
        if (fragment.pendingRefresh) {
            val binding = fragment.viewBinding
            if (binding == null || binding.tabLayout?.selectedTabPosition != 0) {
                fragment.pendingRefresh = false
                // Selects tab 1 before reloading offers at the current offset.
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
