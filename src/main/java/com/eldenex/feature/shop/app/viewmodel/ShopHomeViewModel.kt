/*
 * Exposes paged data from the categories interactor, cached in viewModelScope so that collectors
 * share the loaded pages and they outlive configuration changes.
 */
package com.eldenex.feature.shop.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import core.flow.invoke
import shop.interactor.GetShopCategories
class ShopHomeViewModel(
    repository: GetShopCategories,
) : ViewModel() {

    val products = repository()
        .cachedIn(viewModelScope)
}
