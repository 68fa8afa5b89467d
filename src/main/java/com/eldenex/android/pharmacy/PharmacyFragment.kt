package com.eldenex.android.pharmacy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.pharmacy.ui.PharmacyPollTask
import com.eldenex.logic.pharmacy.PharmacyViewModel
import java.util.Timer
import kotlin.jvm.internal.FunctionAdapter

class PharmacyFragment
{
    class OwnerProvider(private val fragment: Fragment) : Function0<Fragment>
    {
        override fun invoke() = fragment
    }

    // Equality and hash follow the wrapped function, so a new wrapper around the same function
    // matches the registered one.
    class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter
    {
        override fun onChanged(value: Any?) = function.invoke(value)

        override fun equals(other: Any?): Boolean =
            (other is Observer<*> && other is FunctionAdapter) &&
                (function == other.getFunctionDelegate())

        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    // Observes a Boolean and, on each change, schedules one poll of the pharmacy model.
    class ScheduleUpdateObserver(
        private val model: PharmacyViewModel,
        private val fragment: PharmacyFragment
    ) :
        Function1<Boolean, Unit>
    {
        override fun invoke(isError: Boolean)
        {
            // Runs the task once, one second from now
            val task = PharmacyPollTask(isError, model, fragment)
            // Each call starts its own Timer thread, so every emission adds a separate delayed
            // poll.
            Timer().schedule(task, 1000)
        }
    }

    // Forces the lazy value; a value that is not a ViewModelStoreOwner throws ClassCastException.
    class ViewModelStoreGetter(private val viewModelLazy: Lazy<*>) : Function0<ViewModelStore?>
    {
        override fun invoke() = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
    }

    class CreationExtrasGetter(private val viewModelLazy: Lazy<*>) : Function0<CreationExtras>
    {
        /**
         * Falls back to CreationExtras.Empty when the owner offers no default extras.
         */
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

    class ViewModelFactoryGetter(
        private val fragment: Fragment,
        private val viewModelLazy: Lazy<*>
    ) : Function0<ViewModelProvider.Factory>
    {
        /**
         * Prefers the owner's default factory; the fragment's factory is used only when the owner
         * has none.
         */
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    class ViewModelFactory(private val ownerProvider: OwnerProvider) : Function0<ViewModelStoreOwner?>
    {
        /**
         * Returns null for an owner that cannot hold ViewModels.
         */
        override fun invoke() = ownerProvider.invoke() as? ViewModelStoreOwner
    }
}
