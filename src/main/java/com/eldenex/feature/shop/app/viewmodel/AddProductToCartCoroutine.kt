/*
 * Adds a product to the cart and reports each stage on eventChannel: AddingToCart before the
 * request, then AddedToCart or AddToCartFailure once the addToCart use case returns.
 */
package com.eldenex.feature.shop.app.viewmodel

import app.cart.interactor.AddProductsToCart
import model.Product
import usecase.invokeWithInput
/**
 * Adds a product to the cart.
 *
 * @param product to add
 * @param quantity to add
 */
internal suspend fun ProductDetailsViewModel.addProductToCart(product: Product, quantity: Int) {
    eventChannel.send(ProductDetailsViewModel.UiEvent.AddingToCart(product, quantity))

    // The saved state must hold this value, or the non-null assertion below throws after
    // AddingToCart has already been sent.
    val cartBookmark = savedState.get<String>("CATEGORY_PATH_PART")
    val params = AddProductsToCart.Params(product = product, quantity = quantity, categoryPath = cartBookmark!!)
    addToCart.invokeWithInput(params).fold(
        onSuccess = { _ ->
            eventChannel.send(ProductDetailsViewModel.UiEvent.AddedToCart(product, quantity))
        },
        onFailure = { error ->
            eventChannel.send(ProductDetailsViewModel.UiEvent.AddToCartFailure(product, quantity, error))
        }
    )
}
