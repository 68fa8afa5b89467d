/*
 * Clips a weekly ad coupon and reports the outcome as an action carrying a copy of the caller's
 * payload. That copy gets a coupon list rebuilt from the currently clipped coupons and a status
 * string. Success, a false result and a thrown error each rebuild the list, and only success sends
 * CouponClipped.
 */
package com.eldenex.feature.rewards.viewmodel

import com.welvafen.pr1digitalad.ActionPayload
import app.coupon.CouponRequests
import app.rewards.history.Coupon
import usecase.invokeWithInput

suspend fun WeeklyAdViewModel.clipProductCouponContinuation(coupon: Coupon, actionPayload: ActionPayload) {
    clipService.invokeWithInput(coupon.id).fold({ result ->
        if (result) {
            val couponRequestList = CouponRequests.buildCouponRequests(loadClippedCoupons())
            val dataPayload = actionPayload.copy(
                coupons = couponRequestList,
                status = "success"
            )
            actionChannel.send(WeeklyAdViewModel.WeeklyAction.CouponClipped(dataPayload))
        } else {
            val couponRequestList = CouponRequests.buildCouponRequests(loadClippedCoupons())
            val dataPayload = actionPayload.copy(
                coupons = couponRequestList,
                status = "failed"
            )
            // A false result sends the same failure action as a thrown error, but with a null
            // cause.
            actionChannel.send(WeeklyAdViewModel.WeeklyAction.ClipCouponFailure(dataPayload, null))
        }
    }, { throwable ->
        val couponRequestList = CouponRequests.buildCouponRequests(loadClippedCoupons())
        val dataPayload = actionPayload.copy(
            coupons = couponRequestList,
            status = "failed"
        )
        actionChannel.send(WeeklyAdViewModel.WeeklyAction.ClipCouponFailure(dataPayload, throwable))
    })
}
