/*
 * Casts the fragment provider's result to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.eldenex.android.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val fragmentProvider: FragmentProvider) : Function0<Any> {
    override fun invoke(): Any {
        return fragmentProvider.invoke() as ViewModelStoreOwner
    }

}
