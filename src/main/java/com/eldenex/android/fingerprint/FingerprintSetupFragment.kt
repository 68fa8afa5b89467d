package com.eldenex.android.fingerprint

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eldenex.android.R
import com.eldenex.logic.fingerprint.FingerPrintSetupViewModel
import app.auth2.FingerprintCredentialStore
import app.flow.util.getActivity
import app.account2.AccountManager
import pq.isFingerprintAvailable
import pq.showPasswordPrompt
import app.binding.SingleTextBinding
import ui.fingerprint.FingerprintSetupFragmentArgs

class FingerprintSetupFragment : Hilt_FingerprintSetupFragment<FingerPrintSetupViewModel>() {
    lateinit var passwordSetupCallback: FingerprintCredentialStore
    lateinit var fingerprintManager: AccountManager
    var password: String? = null
    var keepMeSignedIn: Boolean = true
    var binding: SingleTextBinding? = null

    private val setupViewModel: FingerPrintSetupViewModel by viewModels()

    private val argsLazy: NavArgsLazy<FingerprintSetupFragmentArgs> = navArgs()

    private fun setResultAndDismiss(resultCode: Int) {
        // Only the presence of a view lifecycle state is required here; the RESUMED check result is not used
        viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.let { state ->
            state.isAtLeast(Lifecycle.State.RESUMED)
            // The result is posted under the caller's request key before popping, so the listener
            // receives it even though this destination is leaving the back stack.
            setFragmentResult(
                argsLazy.value.fragmentRequestKey,
                bundleOf("fragmentResultCode" to resultCode)
            )
            // Runs only while a view lifecycle exists; after onDestroyView the LiveData value is
            // null, so a late callback neither posts a result nor navigates.
            findNavController().popBackStack()
        }
    }

    override val viewModel: FingerPrintSetupViewModel get() {
        return setupViewModel
    }

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.fragment_fingerprint_setup
    }

    override fun bindViews(view: View) {
        val notNowButton = view.findViewById<TextView>(R.id.fp_setup_not_now_btn)
        val useButton = view.findViewById<TextView>(R.id.fp_setup_use_btn)
        // The first absent view in this order is reported; if several are missing, only that one
        // is named in the exception.
        val missingId =
            when {
                view.findViewById<ImageView>(R.id.fp_setup_icon) == null -> R.id.fp_setup_icon
                notNowButton == null -> R.id.fp_setup_not_now_btn
                view.findViewById<TextView>(R.id.fp_setup_title) == null -> R.id.fp_setup_title
                useButton == null -> R.id.fp_setup_use_btn
                view.findViewById<TextView>(R.id.loc_acs_subtitle) == null -> R.id.loc_acs_subtitle
                else -> null
            }
        if (missingId != null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }
        // The "not now" and "use" buttons go into the binding; onDestroyView clears it, so the
        // second click listener only attaches while the view is alive.
        binding = SingleTextBinding(notNowButton, useButton)
        notNowButton.setOnClickListener {
            setResultAndDismiss(RESULT_CODE_CANCELED)
        }
        binding?.labelView?.setOnClickListener {
            val args = argsLazy.value
            val bundle = Bundle()
            // The password is passed through a Bundle and read straight back, so password ends up
            // equal to the navigation argument, which may be null.
            bundle.putString(dataPassword, args.dataPassword)
            // keepMeSignedIn is always set to true here, whatever value it held before.
            bundle.putBoolean(DATA_ISKEEP_ME, true)
            keepMeSignedIn = bundle.getBoolean(DATA_ISKEEP_ME)
            password = bundle.getString(dataPassword)
            val context = context
            // With no context or no fingerprint hardware the tap does nothing, and no result is
            // sent.
            if (context != null && context.isFingerprintAvailable()) {
                // A null password skips the prompt, so neither a confirm nor a cancel result is
                // posted.
                password?.let { pwd ->
                    showPasswordPrompt(
                        activity = context.getActivity(),
                        title = getString(R.string.rite_aid),
                        password = pwd,
                        callback =
                            object : FingerprintCallback {
                                override fun ready() {
                                    setResultAndDismiss(RESULT_CODE_CONFIRM)
                                }
                            })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun initViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the toolbar and navigation hidden in onStart, so the host chrome comes back
        // when this dialog's view goes away.
        setupViewModel.toolbarStatus.apply {
            update(value().copy(toolbarVisibility = View.VISIBLE, navigationVisibility = View.VISIBLE))
        }
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setupViewModel.toolbarStatus.apply {
            // Hidden on every start, so it stays hidden after returning from the background while
            // the dialog is visible.
            update(value().copy(toolbarVisibility = View.GONE, navigationVisibility = View.GONE))
        }
    }

    companion object {
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val DEFAULT_RESULT = 0

        const val dataPassword = "data_password"
        const val DATA_ISKEEP_ME = "DATA_ISKEEP_ME"
    }
}
