package com.eldenex.feature.cart.viewmodel

import account.auth.Session2
import app.cart.interactor.GetCheckoutInfo
import app.cart2.Cart
import app.cart2.CartView
import app.cart2.ShippingAvailabilityOption
import app.model.reward.BonusCashReward
import app.shipping.ShippingConfig
import core.usecase.invoke
import kotlinx.coroutines.flow.flow

class CartViewModel {
    sealed class State {
        data class Success(
            val cart: Cart,
            val shippingAmount: BonusCashReward?,
            val freeShippingTotal: BonusCashReward?,
            val shippingAvailabilityOptions: List<ShippingAvailabilityOption>,
            val allowedCardTypes: List<String>,
            val isWalletReadyToPay: Boolean,
            val account: Session2?,
            val discounts: Map<*, *>,
        ) : State()
    }

    fun refreshCart(
        checkoutInfo: GetCheckoutInfo,
    ) = flow {
        // getOrThrow makes a failed checkout lookup throw inside the flow, so collectors see it as
        // an exception rather than an emitted value.
        emit(checkoutInfo().getOrThrow())
    }

    fun buildState(
        cartView: CartView,
        customer: Cart,
        account: Session2?,
        state: ShippingConfig?,
        couponResponse: Map<*, *>,
    ): State.Success {
        // A null ShippingConfig leaves both shipping amounts null instead of failing; the card
        // types, wallet readiness and availability options always come from the cart view.
        return State.Success(
            cart = customer,
            account = account,
            shippingAmount = state?.shippingAmount,
            freeShippingTotal = state?.freeShippingTotal,
            allowedCardTypes = cartView.allowedCardTypes,
            isWalletReadyToPay = cartView.isWalletReadyToPay,
            shippingAvailabilityOptions = cartView.shippingAvailabilityOptions,
            discounts = couponResponse
        )
    }
}
