/*
 * Renders one lazy list item per index. It draws that store's info card, wired to a selection
 * tracker built from the fragment and the store.
 */
package rewards2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.store.ui.StoreInfoCard
import com.eldenex.feature.rewards.fragment.StoreSelectionTracker
import com.eldenex.feature.rewards.fragment.StoreSelectorFragment
import stores.StoreItem

class StoreItemContent(
    val stores: List<StoreItem>,
    val fragment: StoreSelectorFragment
) : LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within stores, or the list access throws.
        val store = stores[index]
        store.StoreInfoCard(StoreSelectionTracker(fragment, store))
    }
}
