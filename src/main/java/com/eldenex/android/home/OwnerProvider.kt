/*
 * Returns the provided fragment cast to ViewModelStoreOwner; a failed cast throws.
 */
package com.eldenex.android.home

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val fragmentProvider: FragmentProvider, ) : () -> Any {
override fun invoke(): Any {
  return fragmentProvider() as ViewModelStoreOwner
}
}
