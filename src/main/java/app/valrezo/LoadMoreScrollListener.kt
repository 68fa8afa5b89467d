/*
 * Pages the offer grid as the user scrolls. When the last fully visible item nears the end and no
 * load is running, it asks the view model for the current tab's next 20 items.
 */
package app.valrezo

import androidx.recyclerview.widget.RecyclerView
import com.eldenex.android.shop.ValreZoFragment

internal class LoadMoreScrollListener(val fragment: ValreZoFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val glm = fragment.gridLayoutManager ?: return
        val lastVisible = glm.findLastCompletelyVisibleItemPosition()

        // Example: with 40 items, the last fully visible at 35 and a threshold of 5, 40 > 40 is
        // false, so a page is requested; at position 34 the method returns here.
        if (glm.itemCount > lastVisible + fragment.prefetchThreshold
            || fragment.isLoadingMore
        ) {
            return
        }

        when {
            fragment.selectedTab == 2
                    && fragment.hasMoreClipped -> {
                // The flag is set before the call, so scroll events that arrive meanwhile return
                // early.
                fragment.isLoadingMore = true
                fragment.clippedPage += 20
                fragment.viewModel.loadClippedOffers(
                    fragment.offerListener,
                    fragment.clippedPage
                )
            }

            fragment.selectedTab == 1
                    && fragment.hasMoreOffers -> {
                fragment.isLoadingMore = true
                fragment.offersPage += 20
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
