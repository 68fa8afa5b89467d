package com.eldenex.feature.shop.app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import core.usecase.PagingUseCase
import shop.interactor.GetProductReviews
internal class ProductReviewsViewModel(
    loader: GetProductReviews,
    savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * The "SKU" argument must be in the saved state, or construction throws.
     */
    val reviews = PagingUseCase.createPager(loader, savedState.get<String>("SKU")!!)
}
