/*
 * Resolves the lazy owner on each call and returns its ViewModelStore; the owner must be a
 * ViewModelStoreOwner.
 */
package com.eldenex.android.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<*>) : Function0<Any> {
    override fun invoke(): Any {
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }

}
