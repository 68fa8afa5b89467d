package com.eldenex.android

import app.core.LocationListener
import permission.GrantStatus
import rx.ValueConsumer
import shared.RxSummaryBinding

class GrantStatusConsumer<T>(val granted: RxSummaryBinding) : ValueConsumer {
    override fun accept(value: Any?) {
        // Any value that is not a GrantStatus throws a ClassCastException here.
        val status = value as GrantStatus
        if (status == GrantStatus.GRANTED) {
            val existingTag = MainActivity.tag.value
            granted.isGranted = true
            // A granted status calls onNoLocation and any other status calls onRetry, in both
            // cases only when the current fragment is a LocationListener.
            if (MainActivity.currentFragment is LocationListener) (MainActivity.currentFragment as LocationListener).onNoLocation()
        } else if (MainActivity.currentFragment is LocationListener) (MainActivity.currentFragment as LocationListener).onRetry()
    }
}
