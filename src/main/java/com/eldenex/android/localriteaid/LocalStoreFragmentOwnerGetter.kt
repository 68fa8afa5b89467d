/*
 * Exposes the supplied fragment as a ViewModelStoreOwner by casting it, which works because
 * AndroidX fragments implement that interface.
 */
package com.eldenex.android.localriteaid

import androidx.lifecycle.ViewModelStoreOwner

internal class LocalStoreFragmentOwnerGetter(private val supplier: LocalStoreFragmentSupplier) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return supplier() as ViewModelStoreOwner
    }
}
