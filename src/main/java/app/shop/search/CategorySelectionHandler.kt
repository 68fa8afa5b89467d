/*
 * Handles a tap on a category pill by updating the shared selection, reporting the view, and
 * setting the view model's categoryName to the chosen category's uid.
 */
package app.shop.search

import androidx.compose.runtime.MutableState
import app.product.ShopProduct
import com.eldenex.feature.shop.app.navigation.navtype.CategoryNav
import com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel
class CategorySelectionHandler(
    private val selectedProduct: MutableState<ShopProduct?>,
    private val initialCategoryProduct: MutableState<ShopProduct?>,
    private val state: CatalogSearchResultViewModel.SearchState,
    private val vm: CatalogSearchResultViewModel
) : (ShopProduct) -> Unit {
    override fun invoke(category: ShopProduct) {
        // Tapping the selected category again falls back to the state's category.
        selectedProduct.value =
            if (category.uid == selectedProduct.value?.uid) {
                state.parentCategory!!
            } else {
                category
            }

        val parentCategory = initialCategoryProduct.value
        val currentCategory = selectedProduct.value

        // Reports against the category remembered at first display, not the previous selection;
        // nothing is tracked when the new category has no name.
        currentCategory?.name?.let { name -> vm.trackCategoryView(parentCategory, name) }

        // The uid from the saved category_info argument is used only when the selection is null.
        vm.categoryName.value =
            currentCategory?.uid ?: (vm.savedState.get<CategoryNav>("category_info"))?.uid
    }
}
