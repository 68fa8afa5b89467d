/*
 * Builds a HiltViewModelFactory for a composable by walking the composition's context chain up to
 * the hosting HostActivity and handing it, along with the owner's default factory, to the
 * factory's internal constructor. It returns null when the owner supplies no default factory, and
 * throws when the chain ends before a HostActivity is found.
 */
package app.hilt

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import activity.HostActivity
import viewmodel.HiltViewModelFactory

object HiltViewModelHelper {
    @Composable
    fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): HiltViewModelFactory? {
        var hiltViewModelFactory: HiltViewModelFactory? = null
        // Owners without a default factory skip the search entirely, so the caller gets null back.
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            // Use the current context to create the HiltViewModelFactory
            var context = LocalContext.current

            val delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory

            // Unwrap the context until the hosting activity is found
            while (hiltViewModelFactory == null) {
                // A context that is not a ContextWrapper has no base context to unwrap, so the
                // search cannot continue and fails here.
                if (context !is ContextWrapper) {
                    throw IllegalStateException(
                        "Expected an activity context for creating a HiltViewModelFactory" +
                                " but instead found: $context"
                    )
                } else if (context is HostActivity) {
                hiltViewModelFactory = HiltViewModelFactory.createInternal(
                    context,
                    delegateFactory)
                } else {
                // Each pass moves one wrapper layer down until a HostActivity or a non-wrapper
                // context ends the loop.
                context = context.baseContext
                }
            }
        }
        return hiltViewModelFactory
    }
}
