package com.eldenex.feature.shop.app.viewmodel

import kotlinx.coroutines.flow.update
import app.product.Coupon
import usecase.invokeWithInput
/**
 * Clips a coupon and updates the product stream
 *
 * @param couponId to clip
 */
internal suspend fun ProductDetailsViewModel.clipCoupon(couponId: String) {
    eventChannel.send(ProductDetailsViewModel.UiEvent.ClippingCoupon(couponId))

    clipCoupon.invokeWithInput(couponId).fold(
        onSuccess = { clipped ->
            // Update the `isClipped` property for the associated coupon
            uiState.update { _ -> (uiState.value as Coupon).copy(isClipped = clipped) }
            if (clipped) {
                eventChannel.send(ProductDetailsViewModel.UiEvent.CouponClipped(couponId))
            } else {
                // A false result counts as a failure with no error, so listeners see
                // ClipCouponFailure with null.
                eventChannel.send(ProductDetailsViewModel.UiEvent.ClipCouponFailure(couponId, null))
            }
        },
        onFailure = { error ->
            // Mark the associated coupon as not clipped
            uiState.update { _ -> (uiState.value as Coupon).copy(isClipped = false) }
            eventChannel.send(ProductDetailsViewModel.UiEvent.ClipCouponFailure(couponId, error))
        }
    )
}
