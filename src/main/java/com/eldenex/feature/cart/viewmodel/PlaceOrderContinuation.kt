/*
 * Emits Idle, then places the order with a session, otherwise submits it.
 */
package com.eldenex.feature.cart.viewmodel

public suspend fun PlaceOrderViewModel.runPlaceOrder() {
    eventChannel.send(PlaceOrderViewModel.PlaceOrderResult.Idle)

    if (hasSession) {
        placeOrder()
    } else {
        submitOrder()
    }
}
