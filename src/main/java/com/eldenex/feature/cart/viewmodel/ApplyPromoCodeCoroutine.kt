/*
 * Applies a coupon code to the cart from a CartViewModel coroutine and reports the outcome twice:
 * first as an analytics event through aepEventForwarder, then as a CartViewModel event on
 * eventChannel.
 */
package com.eldenex.feature.cart.viewmodel

import com.eldenex.feature.cart.viewmodel.CartViewModel.Event
import app.analytics.bridge.invokeWith
import util.eventsOf
import analytics2.AnalyticsEvent
import usecase.invokeWithInput

internal suspend fun CartViewModel.applyPromoCodeCoroutine(couponCode: String) {
  // Sent before the use case runs, so the UI learns a code is being applied before any result
  // arrives.
  eventChannel.send(Event.ApplyingPromoCode(couponCode))
  // The success branch tracks the coupon code itself, while the failure branch tracks the
  // throwable's message, or an empty string when it has none.
  applyPromoCodeToCart.invokeWithInput(couponCode).onSuccess {
    // success analytics

    aepEventForwarder.invokeWith(
        AnalyticsEvent(
            eventName = "formcomplete",
            evarsMap =
                hashMapOf(
                    "eVar4" to "app:form:add-coupon",
                    "eVar79" to "checkout coupon code",
                    "eVar67" to "step 2: coupon code added",
                    "eVar11" to couponCode,
                ),
            eventsMap = eventsOf("event3"),
            propsMap =
                hashMapOf(
                    "prop4" to "app:form:add-coupon",
                    "prop12" to "step 2: coupon code added",
                ),
        ),
    )
    eventChannel.send(Event.PromoCodeApplied(couponCode))
  }.onFailure {
    // failure analytics

    aepEventForwarder.invokeWith(
        AnalyticsEvent(
            eventName = "errortracked",
            evarsMap =
                hashMapOf(
                    "eVar4" to "app:form:add-coupon",
                    "eVar44" to (it.message ?: ""),
                ),
            eventsMap = eventsOf("event80"),
            propsMap = hashMapOf("prop4" to "app:form:add-coupon"),
        ),
    )

    eventChannel.send(Event.PromoCodeApplyFailure(couponCode, it))
  }
}
