/*
 * Returns the fragment held by the given FragmentProvider as a ViewModelStoreOwner, on each call.
 */
package com.eldenex.android.shop

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: FragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
