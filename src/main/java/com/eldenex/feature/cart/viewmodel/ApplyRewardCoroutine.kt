package com.eldenex.feature.cart.viewmodel

import com.eldenex.feature.cart.viewmodel.CartViewModel.Event
import app.cart.interactor.ApplyRewardToCart
import usecase.invokeWithInput

internal suspend fun CartViewModel.applyRewardCoroutine(couponCode: String) {
  // The cart is asked to reload first; RewardApplied or RewardApplyFailure follows.
  eventChannel.send(Event.CartReloadRequested)
  applyRewardToCart.invokeWithInput(ApplyRewardToCart.Params(couponCode)).onSuccess { eventChannel.send(Event.RewardApplied) }.onFailure {
    eventChannel.send(
        Event.RewardApplyFailure(it),
    )
  }
}
