/*
 * Calls the wrapped provider on each invocation and returns its fragment as the
 * ViewModelStoreOwner.
 */
package com.eldenex.android.pharmacy

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val fragment: FragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment()
}
