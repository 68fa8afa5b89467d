/*
 * Clips the offer's coupon, stores the outcome on the passed state and reports it as an event,
 * sending an analytics event only when clipping succeeds.
 */
package com.eldenex.feature.rewards.viewmodel

import com.eldenex.feature.rewards.model.CouponDetailsState
import rewards.history.CouponClipMap
import usecase.invokeWithInput

internal suspend fun CouponDetailsViewModel.clipCouponContinuation(state: CouponDetailsState) {
    clipProductCoupon.invokeWithInput(state.offerId).fold({ clipCouponIsSuccess ->
        state.offerIsClipped = clipCouponIsSuccess
        // A false result sends the same failure event as a thrown error, but with a null cause.
        if (clipCouponIsSuccess) {
            eventChannel.send(CouponDetailsViewModel.ClipCouponEvent.ClippingCoupon(state.offerId))
            aepEventForwarder.sendEvent(CouponClipMap(state.offerId, state.offerTitle, state.offerValue))
        } else eventChannel.send(CouponDetailsViewModel.ClipCouponEvent.ClipCouponFailure(state.offerId, null))
    }, { throwable ->
        state.offerIsClipped = false
        eventChannel.send(CouponDetailsViewModel.ClipCouponEvent.ClipCouponFailure(state.offerId, throwable))
    })
}
