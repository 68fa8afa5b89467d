package com.eldenex.android.pharmacy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter

class RxLinkedAccountsFragment
{
    class OwnerProvider(private val fragment: Fragment) : Function0<Fragment>
    {
        override fun invoke() = fragment
    }

    // Adapts a function to Observer so it can be registered and removed by that function.
    class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter
    {
        override fun onChanged(value: Any?) = function.invoke(value)

        // Wrappers around the same function compare equal, which removeObserver relies on.
        override fun equals(other: Any?): Boolean {
            return (other is Observer<*> && other is FunctionAdapter) &&
                (function == other.getFunctionDelegate())
        }

        // Hash follows the wrapped function to agree with equals.
        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    class ViewModelStoreGetter(private val viewModelLazy: Lazy<*>) : Function0<ViewModelStore?>
    {
        /**
         * Reading the lazy value creates it; a non-owner value makes the cast throw.
         */
        override fun invoke() = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
    }

    class CreationExtrasGetter(private val viewModelLazy: Lazy<*>) : Function0<CreationExtras>
    {
        /**
         * Owners without default extras get CreationExtras.Empty.
         */
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

    class ViewModelFactoryGetter(
        private val fragment: Fragment,
        private val viewModelLazy: Lazy<*>
    ) : Function0<ViewModelProvider.Factory>
    {
        /**
         * Falls back to the fragment's factory when the owner has no default one.
         */
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    class ViewModelFactory(private val ownerProvider: OwnerProvider) : Function0<ViewModelStoreOwner?>
    {
        /**
         * Null when the fragment is not a ViewModelStoreOwner.
         */
        override fun invoke() = ownerProvider.invoke() as? ViewModelStoreOwner
    }
}
