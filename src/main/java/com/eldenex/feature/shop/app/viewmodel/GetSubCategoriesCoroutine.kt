/*
 * Loads the subcategories of the category passed to CatalogSearchResultViewModel through saved
 * state, and stores either the list or the error in its UI state.
 */
package com.eldenex.feature.shop.app.viewmodel

import com.eldenex.feature.shop.app.navigation.navtype.CategoryNav
import kotlinx.coroutines.flow.update
import usecase.invokeWithInput
private suspend fun CatalogSearchResultViewModel.getSubCategories() {
    // Throws if the navigation argument or its uid is missing.
    val uid = savedStateHandle.get<CategoryNav>("category_info")?.uid!!
    getSubCategory.invokeWithInput(
        uid
    ).fold(
        onSuccess = { subCategories ->
            _uiState.update {
                it.copy(
                    subCategories = subCategories
                )
            }
        },
        onFailure = { error ->
            _uiState.update { it.copy(error = error) }
        }
    )
}
