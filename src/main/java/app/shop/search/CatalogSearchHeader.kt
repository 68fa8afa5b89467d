/*
 * Builds the catalog search header: a search field, a divider, and a row of category pills that
 * expands into view when the state has subcategories. Typing writes the query straight into the
 * view model's queryState, and pressing search hides the soft keyboard before calling search. The
 * selectedCategory state is shared with CategorySelectionHandler, which also receives the category
 * remembered when the header was first shown, so pill taps can both change the selection and
 * report it.
 */
package app.shop.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import category.renderPills
import app.product.ShopProduct
import app.search2.SearchBar
import app.shop.nav.CategorySaver
import theme.AppTheme
import com.eldenex.android.R
import com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel

/**
 * Search bar for the catalog search screen, with category pills below it
 * when the state has subcategories.
 */
@Composable
fun CatalogSearchHeader(
    viewModel: CatalogSearchResultViewModel,
    state: CatalogSearchResultViewModel.SearchState,
    selectedCategory: MutableState<ShopProduct?>
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // Computed once from the first state this header sees, so later states with a different
    // parentCategory change neither the placeholder mode nor the auto-focus decision.
    val searchedWithinCategory = remember { state.parentCategory != null }

    // Category that was selected when the header was first shown.
    val initialCategory = rememberSaveable(saver = CategorySaver.saver) {
        // Saved through CategorySaver so it survives configuration changes; later changes to
        // selectedCategory do not update it.
        mutableStateOf(selectedCategory.value)
    }

    // Focus the search field right away unless searching within a category.
    if (!searchedWithinCategory) {
        // Keyed on Unit, so focus is requested once when the header enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    Column {
        SearchBar(
            searchQuery = state.search.query,
            focusRequester = focusRequester,
            placeholderText = if (searchedWithinCategory) {
                // Prefers the name of the currently selected pill and falls back to the state's
                // parent category, which this branch expects to be non-null because
                // searchedWithinCategory was true.
                val categoryName = selectedCategory.value?.name ?: state.parentCategory!!.name
                stringResource(R.string.search_in_category, categoryName)
            } else {
                stringResource(R.string.search_all_products)
            },
            onQueryChange = {
                viewModel.queryState.value = it
            },
            onSearchClick = {
                keyboard?.hide()
                viewModel.search()
            }
        )

        Divider(
            color = AppTheme.colors.divider,
            thickness = dimensionResource(R.dimen.dp_1)
        )
        // Hidden for null or empty subcategory lists; when a list appears, the pills slide down
        // from the top edge.
        AnimatedVisibility(
            visible = !state.subCategories.isNullOrEmpty(),
            enter = expandVertically(expandFrom = Alignment.Top)
        ) {
            // Content stays composed while it animates out, so subCategories can be null here, and
            // then no pills are drawn.
            state.subCategories?.let { categories ->
                renderPills(
                    subCategories = categories,
                    selected = selectedCategory.value,
                    onClick = CategorySelectionHandler(
                        selectedCategory,
                        initialCategory,
                        state,
                        viewModel
                    )
                )
            }
        }
    }
}
