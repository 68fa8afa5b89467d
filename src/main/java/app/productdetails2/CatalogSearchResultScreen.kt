/*
 * Renders catalog search results from the view model's UI state inside a sort bottom sheet. A
 * saveable selected category feeds the header and the category label attached to product taps and
 * add-to-cart calls. Choosing a sort sends a searchsort analytics event when the sort has a name,
 * then writes the sort into the view model's filter state. Once a paged product flow exists, the
 * header is followed by the result count and SearchResultList, which shows an empty state or the
 * products with a toast host fed by search events.
 */
package app.productdetails2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel
import app.product.ProductListing
import analytics2.AnalyticsEvent
import util.eventsOf
import app.shop.sort.ProductSortBottomSheet
import app.products.ProductList
import app.ui.empty.EmptyResultsContent
import app.ui.event.collectEventAsState
import toast.ToastHost
import toast.rememberToastHostState
import app.shop.search.CatalogSearchHeader
import app.shop.search.CatalogSearchResults
import app.supply.SearchLoadStateHandler
import app.dialog.DialogUtils
import app.shop.nav.CategorySaver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun CatalogSearchResultScreen(
    viewModel: CatalogSearchResultViewModel = hiltViewModel(),
    onProductClick: (String, String) -> Unit = NoOpStringPairLambda
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val state by viewModel.uiState.collectAsState()
    // Seeded from the parent category on first composition only and restored through CategorySaver
    // after recreation; later changes to state.parentCategory do not reset it.
    val selectedCategory = rememberSaveable(saver = CategorySaver.saver) {
        mutableStateOf(state.parentCategory)
    }
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Falls back to "search" when no category name is available
    val catLabel = state.parentCategory?.let {
        // Reference comparison: when the header holds a different category object, its name wins.
        // A null parent category, or a null selected name, yields "search".
        if (it !== selectedCategory.value) {
            selectedCategory.value?.name
        } else {
            it.name
        }
    } ?: "search"
    val coroutineScope = rememberCoroutineScope()
    // Hides the soft keyboard, then shows the sheet on the composition's scope, returning the
    // launch Job.
    val openSheet: () -> Job = {
        keyboardController?.hide()
        coroutineScope.launch { SheetShowCoroutine(sheetState).run() }
    }
    // Keyed on Unit, so the view is tracked once per entry into composition, using the initial
    // selection.
    LaunchedEffect(Unit) {
        viewModel.trackCategoryView(selectedCategory.value, "")
    }
    ProductSortBottomSheet(
        sheetState = sheetState,
        productSort = state.search.sort,
        applyProductSortFilter = { sort ->
            sort.sortName?.let {
                // Locale.ROOT keeps the lowercased value independent of the device language. A
                // sort without a name skips analytics but is still applied.
                val eVar176 = it.lowercase(Locale.ROOT)
                val events = eventsOf("event48")
                val map = hashMapOf(
                    "eVar176" to eVar176
                )
                DialogUtils.sendEvent(
                    viewModel.analytics,
                    AnalyticsEvent("searchsort", map, events)
                )
            }
            viewModel.filterState.value = sort
        }) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            CatalogSearchHeader(viewModel, state, selectedCategory)
            // When the state has no product flow yet, only the header is drawn.
            val items = state.products?.collectAsLazyPagingItems()
            if (items != null) {
                SearchLoadStateHandler(items.loadState.source, viewModel)
                // The total comes from the first item's totalCount; with no items loaded it is 0.
                val itemSize = if (items.itemCount > 0) items[0]!!.totalCount else 0
                CatalogSearchResults(
                    products = state.subCategories,
                    productsSize = itemSize,
                    sortByOnClick = remember(openSheet) { SheetActionInvoker(openSheet) })
                SearchResultList(
                    state = state,
                    viewModel = viewModel,
                    items = items,
                    categoryName = catLabel,
                    onProductClick = remember(onProductClick, catLabel) {
                        // Keyed on catLabel so that product taps carry the current label.
                        ProductUrlCallback(catLabel, onProductClick)
                    }
                )
            }
        }
    }
}

@Composable
fun SearchResultList(
    state: CatalogSearchResultViewModel.SearchState,
    viewModel: CatalogSearchResultViewModel,
    items: LazyPagingItems<ProductListing>,
    categoryName: String,
    onProductClick: (String) -> Unit = NoOpStringLambda
) {
    val toastEvent = viewModel.searchEventFlow.collectEventAsState()
    val context = LocalContext.current
    // The empty state needs both zero items and no load in progress; while loading, the list is
    // shown instead.
    if (items.itemCount == 0 && !state.isLoading) {
        EmptyResultsContent()
    } else {
        ProductList(
            source = state.products,
            isLoading = state.isLoading,
            onSelect = onProductClick,
            onAddToCart = ProductClickHandler(viewModel, categoryName)
        )
        val snackbarHostState = rememberToastHostState()
        ToastHost(hostState = snackbarHostState)
        // Reruns for each new event value, showing it on the toast host created just above.
        LaunchedEffect(toastEvent.value) {
            CatalogSearchEffectHandler(snackbarHostState, context, toastEvent)
        }
    }
}
