package com.eldenex.android.weekly

import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the value of [fragmentProvider] as a [ViewModelStoreOwner]. */
class ViewModelOwnerProvider(private val fragmentProvider: FragmentProvider) : () -> ViewModelStoreOwner {
  /**
   * Throws ClassCastException when the supplied fragment is not a ViewModelStoreOwner; each call
   * resolves the provider again.
   */
  override fun invoke() = fragmentProvider() as ViewModelStoreOwner
}
