/*
 * Chooses the ViewModelProvider.Factory for a fragment's view models, resolving the lazy owner
 * only when a factory is requested.
 */
package com.eldenex.android.weekly

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Uses the owner's default factory, falling back to the [fragment]'s own. */
class ViewModelFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
  /**
   * Reading owner.value here makes the lazy owner resolve on the first call.
   */
  override fun invoke() = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}
