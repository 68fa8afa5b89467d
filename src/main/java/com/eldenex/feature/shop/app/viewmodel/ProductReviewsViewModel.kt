/*
 * Requests a product's reviews through the loader when the view model is constructed.
 */
package com.eldenex.feature.shop.app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import core.usecase.execute
import shop.interactor.GetProductReviews
internal class ProductReviewsViewModel(
    loader: GetProductReviews,
    savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * The "SKU" saved-state entry must exist, or construction throws at the !!.
     */
    val reviews = loader.execute(savedState.get<String>("SKU")!!)
}
