package com.eldenex.feature.cart.viewmodel

import com.eldenex.feature.cart.viewmodel.CartViewModel.Event
import app.cart.interactor.ApplyRewardToCart
import core.usecase.invokeWithInput

internal suspend fun CartViewModel.applyRewardCoroutine(couponCode: String) {
  // The cart is asked to reload first; on success a refresh follows instead of a per-reward event.
  eventFlow.send(Event.CartReloadRequested)
  applyRewardToCart.invokeWithInput(ApplyRewardToCart.Params(couponCode)).onSuccess { eventFlow.send(Event.RefreshRequested) }.onFailure {
    eventFlow.send(
        Event.RewardApplyFailure(it),
    )
  }
}
