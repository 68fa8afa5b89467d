package com.eldenex.android.pharmacy

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.PasswordBinding
import app.pharmacy.ui.PasswordFragmentArgs
import app.pharmacy.ui.PasswordFragmentBase
import app.pharmacy.ui.PasswordTextWatcher
import app.preferences.PreferenceManager
import app.rewards.conversion.RefillClickListener
import com.eldenex.android.R
import com.eldenex.logic.pharmacy.PasswordViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter

open class PasswordFragment : PasswordFragmentBase<PasswordViewModel>() {

    override val viewModel: PasswordViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_password

    /** Set by the fragment graph (FragmentMembersInjector.inject). */
    lateinit var preferenceManager: PreferenceManager

    var binding: PasswordBinding? = null

    /** Read by IndexedFragmentActionListener case 0, which dismisses it when set; nothing in this build sets it. */
    @JvmField
    var dialog: Dialog? = null

    override fun bindViews(view: View) {
        binding = PasswordBinding(view)
        binding?.submitButton?.setOnClickListener(RefillClickListener(this, 1))
        binding?.inputLayout?.editText?.addTextChangedListener(PasswordTextWatcher(this))
    }

    /**
     * A signed-in password hands fragmentResultCode 1 back under the caller's fragmentRequestKey and closes the
     * screen; a refused one shows the server's message.
     */
    override fun initViews() {
        viewModel.loadingState.observe(this) { loading -> if (loading) showProgressDialog() else dismissProgressDialog() }
        viewModel.resultLive.observe(this) {
            setFragmentResult(PasswordFragmentArgs.fromBundle(requireArguments()).fragmentRequestKey, bundleOf("fragmentResultCode" to 1))
            findNavController().popBackStack()
        }
        viewModel.exceptionEvent.observe(this) { error ->
            binding?.errorText?.text = error.message
            binding?.errorText?.visibility = View.VISIBLE
        }
    }

    /** The submit button's check (RefillClickListener case 1): a password was typed. */
    fun isInputValid(): Boolean = !binding?.inputLayout?.editText?.text.isNullOrBlank()

    /**
     * The submit button's action (RefillClickListener case 1): signs the member in again with the password; the app
     * settings' fingerprint switch (fingerPrintAuthInPassword) has it saved for biometric sign-in.
     */
    fun submitPassword() {
        binding?.errorText?.visibility = View.GONE
        viewModel.signInUser(binding?.inputLayout?.editText?.text.toString(), requireArguments().getBoolean("fingerPrintAuthInPassword"))
    }

    /**
     * Hands back the same fragment on every call, so owner lookups always resolve to it.
     */
    class OwnerProvider(private val fragment: Fragment) : Function0<Fragment>
    {
        override fun invoke() = fragment
    }

    class ArgumentsGetter(private val fragment: Fragment) : Function0<Bundle>
    {
        /**
         * Arguments must be set before this runs; a fragment without them fails here, not later
         * with a null.
         */
        override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }

    /**
     * Wraps a plain function as a LiveData observer so it can be added and removed by that
     * function.
     */
    class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter
    {
        override fun onChanged(value: Any?) { function.invoke(value) }

        // Two wrappers are equal when they hold the same function, so removing an observer works
        // with a fresh wrapper.
        override fun equals(other: Any?): Boolean {
            return (other is Observer<*> && other is FunctionAdapter) &&
                    (function == other.getFunctionDelegate())
        }

        // Hashes the wrapped function to stay consistent with equals.
        override fun hashCode() = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    class ViewModelStoreGetter(private val viewModelLazy: Lazy<*>) : Function0<ViewModelStore>
    {
        /**
         * Reading the lazy value forces it; the cast throws if that value is not a
         * ViewModelStoreOwner.
         */
        override fun invoke() = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
    }

    class CreationExtrasGetter(private val viewModelLazy: Lazy<*>) : Function0<CreationExtras>
    {
        /**
         * Owners without default extras get CreationExtras.Empty.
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
         * Uses the owner's default factory when it has one, otherwise the fragment's own.
         */
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
            fragment.defaultViewModelProviderFactory

    }

    class ViewModelFactory(private val ownerProvider: OwnerProvider) : Function0<ViewModelStoreOwner?>
    {
        /**
         * Yields null instead of throwing when the fragment is not a ViewModelStoreOwner.
         */
        override fun invoke() = ownerProvider.invoke() as? ViewModelStoreOwner
    }

    companion object {
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val REQUEST_CODE = 0
    }
}
