/*
 * Adds one unit of a listing to the cart through the view model, then resets the view model's
 * state and sends a cart event with the product's name, plus the error when the add fails.
 */
package com.eldenex.feature.shop.app.viewmodel

import app.cart.interactor.AddProductsToCart
import app.product.ProductListing
import kotlinx.coroutines.flow.update
internal class AddProductToCartJob constructor(
    private val model: CatalogSearchResultViewModel,
    private val product: ProductListing,
    private val sku: String
) {

    suspend operator fun invoke() {
        // Both branches reset the state before sending, so collectors of the state see the reset
        // before the event arrives.
        model.addToCart(AddProductsToCart.Params(product, 1, sku)).fold(
            onSuccess = {
                model.mutableState.update { it.copy(false) }

                model.searchEvents.send(CatalogSearchResultViewModel.CartEvent.PlpAddedToCart(product.name))
            },
            onFailure = { error ->
                model.mutableState.update { it.copy(false) }

                model.searchEvents.send(CatalogSearchResultViewModel.CartEvent.PlpAddToCartFailure(product.name, error))
            },
        )
    }
}
