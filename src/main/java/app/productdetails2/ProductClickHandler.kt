package app.productdetails2

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel
import com.eldenex.feature.shop.app.viewmodel.AddProductToCartJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.product.ProductListing
/** Marks the screen as loading and hands the selected product to the view model for the given [categoryPath]. */
class ProductClickHandler(
    private val model: CatalogSearchResultViewModel,
    private val categoryPath: String
) : (ProductListing) -> Unit {
    /**
     * Sets loading before launching the job, so the list shows progress right away.
     */
    override fun invoke(item: ProductListing) {
        model.mutableState.update {
            it.copy(isLoading = true)
        }
        // Runs in the view model's scope, so the add-to-cart job outlives recomposition and ends
        // only when the view model is cleared.
        model.viewModelScope.launch {
            AddProductToCartJob(model, item, categoryPath)()
        }
    }
}
