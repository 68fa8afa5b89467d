/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the lazy when it is first
 * invoked.
 */
package com.eldenex.android.localriteaid

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LocalStoreFragmentStoreGetter(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = viewModelLazy.value

        return owner.viewModelStore
    }
}
