/*
 * Handles a permission result from an RxJava stream. On GRANTED it sets the shared flag and calls
 * onNoLocation on the current fragment if that fragment is a LocationListener. Any other status
 * calls onRetry on that fragment instead.
 */
package com.eldenex.android

import app.core.LocationListener
import app.di.BaseFragment
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import permission.GrantStatus

class GrantStatusConsumer<T>(val granted: Ref.BooleanRef) : Consumer<GrantStatus> {
    override fun accept(value: GrantStatus) {
        val status = value
        if (status == GrantStatus.GRANTED) {
            // The caller holds the same Ref.BooleanRef, so setting it here is how the caller
            // learns of the grant. Any other status leaves the flag unchanged.
            granted.element = true
            if (BaseFragment.currentFragment is LocationListener) (BaseFragment.currentFragment as LocationListener).onNoLocation()
        } else if (BaseFragment.currentFragment is LocationListener) (BaseFragment.currentFragment as LocationListener).onRetry()
    }
}
