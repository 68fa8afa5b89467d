/*
 * Returns the fragment from RxByNumberFragmentProvider as its ViewModelStoreOwner on each call.
 */
package com.eldenex.android.refill

import androidx.lifecycle.ViewModelStoreOwner

class RxByNumberStoreOwnerProvider(private val provider: RxByNumberFragmentProvider) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider()
}
