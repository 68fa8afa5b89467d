package app.valrezo

import androidx.recyclerview.widget.RecyclerView
import com.eldenex.android.shop.ValreZoFragment

internal class LoadMoreScrollListener(val fragment: ValreZoFragment) : RecyclerView.q_2() {

    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val glm = fragment.gridLayoutManager ?: return
        // Finds the last fully visible child scanning backwards; -1 when none is found.
        val lastVisible = glm.Z0(
            glm.G() - 1,
            -1,
            true,
            false
        )?.let { RecyclerView.m_2.S(it) } ?: -1

        // Loads more only when the item count is at most lastVisible plus the threshold, e.g. 40
        // items, last visible 35, threshold 5 loads.
        if (glm.Q() > lastVisible + fragment.prefetchThreshold
            || fragment.isLoadingMore
        ) {
            return
        }

        when {
            fragment.selectedTab == 2
                    && fragment.hasMoreSearchResults -> {
                // Set before the request so further scroll events do not fire duplicate loads.
                fragment.isLoadingMore = true
                // Pages advance by 20, matching the page size requested.
                fragment.searchOffset += 20
                fragment.viewModel.searchOffers(
                    fragment.searchQuery,
                    fragment.searchOffset
                )
            }

            fragment.selectedTab == 1
                    && fragment.hasMoreOffers -> {
                fragment.isLoadingMore = true
                fragment.offersOffset += 20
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
