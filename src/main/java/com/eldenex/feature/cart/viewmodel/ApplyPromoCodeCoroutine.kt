package com.eldenex.feature.cart.viewmodel

import com.eldenex.feature.cart.viewmodel.CartViewModel.Event
import helpers.newEventMap
import invoker.invokeWith
import analytics2.AnalyticsEvent
import core.usecase.invokeWithInput

internal suspend fun CartViewModel.applyPromoCodeCoroutine(couponCode: String) {
  // Sent before the call so the UI can show progress for this code.
  eventFlow.send(Event.ApplyingPromoCode(couponCode))
  applyPromoCodeToCart.invokeWithInput(couponCode).onSuccess {
    // success analytics

    analytics.invokeWith(
        AnalyticsEvent(
            name = "formcomplete",
            eVars =
                hashMapOf(
                    "eVar4" to "app:form:add-coupon",
                    "eVar79" to "checkout coupon code",
                    "eVar67" to "step 2: coupon code added",
                    "eVar11" to couponCode,
                ),
            customEvents = newEventMap("event3"),
            props =
                hashMapOf(
                    "prop4" to "app:form:add-coupon",
                    "prop12" to "step 2: coupon code added",
                ),
        ),
    )
    // Sent after the analytics event so the tracking is recorded before the UI reacts.
    eventFlow.send(Event.PromoCodeApplied(couponCode))
  }.onFailure {
    // failure analytics

    analytics.invokeWith(
        AnalyticsEvent(
            name = "errortracked",
            eVars =
                hashMapOf(
                    "eVar4" to "app:form:add-coupon",
                    "eVar44" to (it.message ?: ""),
                ),
            customEvents = newEventMap("event80"),
            props = hashMapOf("prop4" to "app:form:add-coupon"),
        ),
    )

    // Carries the code as well as the error so the UI can show which code failed.
    eventFlow.send(Event.PromoCodeApplyFailure(couponCode, it))
  }
}
