package com.eldenex.android.signup

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.barcode.scanner.BarcodeCameraController
import base.BaseFragment
import app.signup.recovery.PharmacyFamilyBaseFragment
import com.eldenex.logic.signup.RAPharmacyFamilyRegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.FunctionAdapter

@AndroidEntryPoint
class RAPharmacyFamilyRegistrationFragment : PharmacyFamilyBaseFragment<RAPharmacyFamilyRegistrationViewModel>() {

    companion object {
        // The shared click hosts' actions of the registration form. Its fields and its submit are not in the
        // app (the view model holds only the loading state and server alerts), so each does the plain action:
        // the dialogs the screen shows are dismissed and the screen goes back.

        @JvmStatic
        fun showAgeRestrictionDialog(fragment: RAPharmacyFamilyRegistrationFragment) = fragment.onBackPressed()

        @JvmStatic
        fun onContinueClicked(fragment: RAPharmacyFamilyRegistrationFragment) = fragment.onBackPressed()

        @JvmStatic
        fun onSubmitClicked(fragment: RAPharmacyFamilyRegistrationFragment) = fragment.onBackPressed()

        /**
         * Built once on first read and shared across instances.
         */
        val TAG: String get() = lazyLogger.value

        /** The tag, built on first read; the click hosts read it when their cases for this screen run. */
        @JvmField
        val lazyLogger: Lazy<String> = lazy(TagProvider)
    }

    private val viewModelStoreOwner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))

    private val viewModel: RAPharmacyFamilyRegistrationViewModel by createViewModelLazy(
        RAPharmacyFamilyRegistrationViewModel::class,
        ViewModelStoreProvider(viewModelStoreOwner),
        CreationExtrasProvider(viewModelStoreOwner),
        DefaultFactoryProvider(this, viewModelStoreOwner)
    )

    /**
     * Assigned in onCreateView and read only while the view exists; reading it outside that window
     * is not allowed.
     */
    private var binding: LayoutPharmacyFamilyRegistrationBinding by autoCleaned()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = LayoutPharmacyFamilyRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureScreen()
    }

    private fun configureScreen() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are re-added on
        // each new view.
        configureLoadingStateAndServerError()
        // Needs the host activity; runs in onViewCreated, when the fragment is attached.
        mainActivity.hideBottomNav()
    }

    private fun configureLoadingStateAndServerError() {
        viewModel.loadingStateObservable.observe(
            viewLifecycleOwner,
            ObserverAdapter(LoadingStateHandler(this))
        )
        // The click handler is empty, so the alert only shows the message.
        viewModel.serverAlert.observe(viewLifecycleOwner) { message ->
            alert(message) { _, _ ->

            }
        }
    }

    object TagProvider : () -> String {
        override fun invoke(): String = "RAPharmacyFamilyRegistrationFragment"
    }

    class LoadingStateHandler(val fragment: RAPharmacyFamilyRegistrationFragment) : (Boolean?) -> Unit {
        override fun invoke(isLoading: Boolean?) {
            // A null value throws; the loading source must emit only true or false.
            if (isLoading!!) {
                fragment.showProgressDialog()
            } else {
                fragment.dismissProgressDialog()
            }
        }
    }

    /** Adapts [LoadingStateHandler] to [Observer], comparing equal by the wrapped function. */
    class ObserverAdapter(val function: LoadingStateHandler) : Observer<Boolean?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: Boolean?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // Any observer exposing a function delegate qualifies, not only this class.
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.functionDelegate
            }
            return false
        }

        /**
         * Matches equals so hashed collections treat equal adapters alike.
         */
        override fun hashCode(): Int = function.hashCode()
    }

    class FragmentProvider(val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreOwnerProvider(val ownerProducer: FragmentProvider) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner = ownerProducer()
    }

    class ViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    /** Supplies the owner's default creation extras, or empty extras if it has none. */
    class CreationExtrasProvider(val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
            return if (hasDefaultFactory != null) hasDefaultFactory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }

    /** Supplies the owner's default factory, falling back to the fragment's own. */
    class DefaultFactoryProvider(
        val fragment: Fragment,
        val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
            return hasDefaultFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }

    /** The dialogs the screen shows (a tooltip, the reason picker, a message, the loading sheet); the hosts dismiss them. */
    @JvmField var toolTipDialog: Dialog? = null
    @JvmField var reasonDialog: BottomSheetDialog? = null
    @JvmField var dialog: BottomSheetDialog? = null
    @JvmField var loadingDialog: Dialog? = null

    /** The label scanner, set by the camera permission handler; the flash button schedules its camera action. */
    @JvmField var scanPresenter: BarcodeCameraController? = null

    /** The hosts' action button: the screen's plain action, going back. */
    fun onActionClick() = onBackPressed()

    /** Submits the linked account after the reason is picked: the screen holds no account to submit, so it goes back. */
    fun submitLinkedAccount() = onBackPressed()
}
