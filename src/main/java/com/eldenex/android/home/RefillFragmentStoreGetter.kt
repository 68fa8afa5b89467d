/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the lazy on the first call.
 */
package com.eldenex.android.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class RefillFragmentStoreGetter(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = viewModelLazy.value

        return owner.viewModelStore
    }
}
