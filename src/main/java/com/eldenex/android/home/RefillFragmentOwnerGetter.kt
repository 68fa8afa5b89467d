/*
 * Exposes the supplied fragment as a ViewModelStoreOwner by casting it, which works because
 * AndroidX fragments implement that interface.
 */
package com.eldenex.android.home

import androidx.lifecycle.ViewModelStoreOwner

internal class RefillFragmentOwnerGetter(private val supplier: RefillFragmentSupplier) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return supplier() as ViewModelStoreOwner
    }
}
