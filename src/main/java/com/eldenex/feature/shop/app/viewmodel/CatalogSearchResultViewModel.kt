/*
 * Drives a product search results screen by holding a query, a sort and an optional category from
 * the navigation arguments in state flows. Init combines these flows, and each usable combination
 * replaces the paged product flow inside one SearchState. The same category argument seeds the
 * parent category and starts a one-time sub-category load. Each search run also pushes a
 * Destination through searchEvents.
 */
package com.eldenex.feature.shop.app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.invoke
import app.cart.interactor.AddProductsToCart
import com.eldenex.feature.shop.app.navigation.navtype.CategoryNav
import core.flow.invoke
import shop.interactor.SearchProductsInteractor
import shop.interactor.SubCategoriesInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import app.product.ProductListing
import app.product.ProductSort
import app.product.ShopProduct
import app.forms.ProductSearch
import analytics2.AnalyticsEvent
import app.ui2.Destination
import util.eventsOf
class CatalogSearchResultViewModel(
    private val searchUseCase: SearchProductsInteractor,
    private val catalogRepository: SubCategoriesInteractor,
    internal val addToCart: AddProductsToCart,
    internal val savedState: SavedStateHandle,
    internal val analytics: AepEventForwarder
) : ViewModel() {

    sealed class CartEvent : Destination() {
        data class PlpAddedToCart(val name: String) : CartEvent()
        data class PlpAddToCartFailure(val name: String, val throwable: Throwable) : CartEvent()
    }

    /**
     * Starts empty, and changes reach the combined search only after a 300 ms pause.
     */
    internal val queryState = MutableStateFlow("")
    /**
     * Null when the navigation arguments carry no category_info; a non-empty uid lets a search run
     * with an empty query.
     */
    internal val categoryName = MutableStateFlow(savedState.get<CategoryNav>("category_info")?.uid)
    internal val filterState = MutableStateFlow(ProductSort())

    data class SearchState(
        val isLoading: Boolean,
        val products: Flow<PagingData<ProductListing>>?,
        val subCategories: List<ShopProduct>?,
        val parentCategory: ShopProduct?,
        val search: ProductSearch,
        val error: Throwable?
    )

    /**
     * search starts from the initial query, sort and category, the same values the first combined
     * emission carries.
     */
    internal val mutableState = MutableStateFlow(
        SearchState(
            isLoading = false,
            subCategories = null,
            products = null,
            parentCategory = savedState.get<CategoryNav>("category_info")?.let { ShopProduct(
                it.uid,
                it.urlKey,
                it.urlPath,
                it.name,
                it.imageUrl
            ) },
            search = ProductSearch(queryState.value, filterState.value, categoryName.value),
            error = null
        )
    )

    val uiState = mutableState

    /**
     * Reruns with whatever the three state flows hold now, without waiting for the debounce.
     */
    fun search() {
        performSearch(queryState.value, filterState.value, categoryName.value)
    }

    fun performSearch(query: String, sort: ProductSort, categoryUid: String?) {
        // A search needs a query or a non-empty category uid, and otherwise the call does nothing
        // and the current products stay; for example, query "" with uid "" reaches here from
        // init's else branch and is ignored.
        if (query.isNotEmpty() || !categoryUid.isNullOrEmpty()) {
            // The channel has no buffer, so trySend delivers only when a collector is already
            // waiting and otherwise drops the event without suspending.
            searchEvents.trySend(Destination())
            mutableState.update {
                it.copy(
                    isLoading = true,
                    products = searchUseCase(
                        SearchProductsInteractor.SearchParams(
                            query = query,
                            sort = sort,
                            categoryUID = categoryUid
                        )
                    ),
                    search = ProductSearch(query = query, sort = sort, categoryUid = categoryUid)
                )
            }
        }
    }

    internal val searchEvents = Channel<Destination>()
    val searchEventFlow = searchEvents.receiveAsFlow()

    init {
        viewModelScope.launch {
            // combine emits only once all three flows have a value, so the first search waits
            // about 300 ms for the debounced initial query; sort and category changes pass at
            // once.
            combine(queryState.debounce(300), categoryName, filterState) { query, category, sort ->
                ProductSearch(query = query, sort = sort, categoryUid = category)
            }.collectLatest { searchParams ->
                // Without a query or a category there is nothing to search, so the results are cleared
                if (searchParams.query.isEmpty() && searchParams.categoryUid == null) {
                    mutableState.update { it.copy(isLoading = false, products = null) }
                } else {
                    performSearch(searchParams.query, searchParams.sort, searchParams.categoryUid)
                }
            }
        }

        // Sub-categories are fetched once per view model, and only the success branch writes them,
        // so on failure subCategories stays null.
        val categoryUid = savedState.get<CategoryNav>("category_info")?.uid
        if (!categoryUid.isNullOrEmpty()) {
            viewModelScope.launch {
                catalogRepository(categoryUid).onSuccess { items ->
                    mutableState.update {
                        it.copy(subCategories = items)
                    }
                }
            }
        }
    }

    fun trackCategoryView(category: ShopProduct?, query: String) {
        category?.let {
            // Nothing is sent when category is null; for a category named Shoes and query boots,
            // eVar1 becomes app:shop:Shoes, prop8 Shoes and prop9 boots.
            analytics(
                AnalyticsEvent(
                    "event247",
                    hashMapOf("eVar1" to "app:shop:${it.name}", "eVar39" to "category"),
                    eventsOf("event247"),
                    hashMapOf("prop8" to it.name, "prop9" to query)
                )
            )
        }
    }

}
