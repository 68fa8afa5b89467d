package com.eldenex.android.pharmacy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.eldenex.android.R
import app.medication.EnrollmentStatus
import resource.Resource
import app.ui2.AlertType
import com.eldenex.logic.pharmacy.RxDetailsViewModel
import kotlin.jvm.internal.FunctionAdapter

class RxDetailsFragment
{
    class OwnerProvider(private val fragment: Fragment) : Function0<Fragment>
    {
        override fun invoke() = fragment
    }

    // Lets a Kotlin function serve as a LiveData observer that can be removed by that function.
    class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter
    {
        override fun onChanged(value: Any?) = function.invoke(value)

        // Matches on the wrapped function alone, so any wrapper holding it removes the same
        // observer.
        override fun equals(other: Any?): Boolean =
            (other is Observer<*> && other is FunctionAdapter) &&
                (function == other.getFunctionDelegate())

        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    // Reacts to a Boolean change only when it is true and the model's success value is also true.
    class SuccessObserver(
        private val model: RxDetailsViewModel,
        private val fragment: RxDetailsFragment)
        : Function1<Boolean, Unit>
    {
        override fun invoke(isError: Boolean) {
            // A null successLiveData value counts as not true, so nothing happens.
            if (isError && model.successLiveData.value == true)
            {
                val message = fragment.getString(R.string.acr_update_status);
                fragment.showComposeBanner(message, AlertType.INFORMATION)

                // Toggles between eligible and enrolled; anything else falls back to the default user
                fragment.viewModel.storeHours = when (fragment.viewModel.storeHours)
                {
                    EnrollmentStatus.ELIGIBLE.status -> EnrollmentStatus.ENROLLED.status
                    EnrollmentStatus.ENROLLED.status -> EnrollmentStatus.ELIGIBLE.status
                    else -> EnrollmentStatus.DEFAULT_USER.status
                }

                // Publishes the new status as text after the toggle, so listeners see the updated
                // value.
                fragment.accountManager.errorMessageEvent.setValue(Resource(fragment.viewModel.storeHours.toString()))
                // The refill button is redrawn only after the status changes, from the view
                // model's current flags.
                fragment.updateRefillButton(fragment.viewModel.showRefillButton, fragment.viewModel.showSummary)
                fragment.showEligibilityButton(isError)
            }
        }
    }

    class ViewModelStoreGetter(private val viewModelLazy: Lazy<*>) : Function0<ViewModelStore?>
    {
        /**
         * Forces the lazy value; the cast throws if it is not a ViewModelStoreOwner.
         */
        override fun invoke() = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
    }

    class CreationExtrasGetter(private val viewModelLazy: Lazy<*>) : Function0<CreationExtras>
    {
        /**
         * Empty extras when the owner has no defaults.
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
         * The owner's default factory wins, with the fragment's factory as fallback.
         */
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    class ViewModelFactory(private val ownerProvider: OwnerProvider) : Function0<ViewModelStoreOwner?>
    {
        /**
         * Safe cast: a non-owner gives null, not an exception.
         */
        override fun invoke() = ownerProvider.invoke() as? ViewModelStoreOwner
    }
}
