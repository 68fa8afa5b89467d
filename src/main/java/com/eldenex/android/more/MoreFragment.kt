/*
 * Shows the "more" menu as Compose content and routes the sign-in, settings and
 * communication-preference flows that start from it. Request codes arrive two ways: fragment
 * results under key "0", handed to resultListener with the code taken from unreadCountLive, and
 * emissions of combinedState. Both paths send 49 and 50 to startSignInFlow, 55 to settings, 51 to
 * the app-settings deep link, and 2 and 5 to a profile redraw. startSignInFlow chooses among the
 * auth screen, the password coroutine and a session load; the loaded session comes back through
 * sessionLiveData and opens the web view. setProfileContent draws nothing until bindViews has set
 * the binding.
 */
package com.eldenex.android.more

import app.account2.AccountManager
import analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.logic.more.MoreViewModel
import app.settings.coroutines.MoreErrorConsumer
import app.settings.coroutines.MoreSessionConsumer
import databinding.MoreBinding
import deeplink.deepLinkRequestFor
import app.ui.dialogs.PositiveButton
import app.dialog.showAlertDialog
import app.dialog.trackEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.more.ui.MoreScreen
import app.preferences.PreferenceManager
import app.profile.RatingPreferences
import app.injection.MoreDestinationListener
import app.injection.MoreFragmentBase
import app.injection.MoreLogoutSuccessCoroutine
import app.biometric.NoOpAction
import app.injection.PasswordFragmentCoroutine
import app.session.util.buildSessionBundle
import app.settings.model.MoreViewState

/**
 * The view model comes from viewModels(), so it is scoped to this fragment.
 */
class MoreFragment : MoreFragmentBase<MoreViewModel>() {
    override val viewModel: MoreViewModel by viewModels()

    override val layoutId = R.layout.fragment_more

    @Inject
    lateinit var raPreferenceManager: PreferenceManager

    @Inject
    lateinit var helper: RatingPreferences

    @Inject
    lateinit var accountManager: AccountManager

    private var binding: MoreBinding? = null
    /**
     * Acts only when the bundle's "fragmentResultCode" is 1; a missing key reads as 0 and is
     * ignored. For example, requestCode "49" with code 1 clears isLoading and calls
     * startSignInFlow.
     */
    internal val resultListener = { requestCode: String, data: Bundle ->
        val fragmentResultCode = data.getInt("fragmentResultCode")
        logger.println("result :$requestCode ,$fragmentResultCode")
        if (fragmentResultCode == 1) {
            // Runs before the when, so isLoading is cleared for every code, including codes with
            // no branch.
            viewModel.isLoading.postValue(false)
            when (requestCode) {
                "49" -> startSignInFlow()
                "50" -> startSignInFlow()
                "55" -> {
                    // When Sign in Flow is completed then Navigate to Settings flow.
                    if (isOnMoreDestination()) {
                        findNavController().navigate(R.id.action_MoreFragment_to_SettingsViewFragment,
                            null,
                            null)
                    }
                }
                "2" -> {
                    // Rebinding redraws the menu with the profile name and login state after
                    // sign-in code 2 or 5.
                    bindViews(view!!)

                }

                "5" -> {
                    bindViews(view!!)
                }
                "51" -> findNavController().navigate(deepLinkRequestFor(R.string.dl_appSettings, this))
            }
        }
    }

    override fun initViews() {
        viewModel.apply {
            // Each true shows the progress dialog and each false dismisses it.
            loadingState.observe(this@MoreFragment) { status ->
                if (status) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
            // The emitted value is ignored, so any emission is handled as a finished sign-out.
            logoutInProgress.observe(this@MoreFragment) { _ ->
                if (this@MoreFragment.context != null) {
                    Toast.makeText(this@MoreFragment.context, R.string.profile_sign_out_confirm, Toast.LENGTH_SHORT).show()
                }
                // Clear locally stored user state after sign out
                val absolutePath = requireContext().filesDir.absolutePath
                // The deleted file is named after the stored device_id preference plus ".des".
                File(absolutePath, "${viewModel.trackingContext.prefs.getString("device_id", "")}.des").delete()
                // The static session fields are reset to their signed-out values before
                // clearSessionData runs.
                RAApplication.sessionStatus = 0
                RAApplication.sessionUserId = "0"
                RAApplication.sessionProfileId = "0"
                RAApplication.clearSessionData()
                // The coroutine runs on the fragment's lifecycleScope rather than the view's, so
                // it is not tied to the view's lifetime.
                this@MoreFragment.lifecycleScope.launch(block = MoreLogoutSuccessCoroutine(this@MoreFragment))
                findNavController().popBackStack()
            }
            sessionLiveData.observe(this@MoreFragment) { session ->
                dismissProgressDialog()
                // A null session means the load failed, so the user gets an error dialog whose OK
                // button does nothing.
                if (session != null) {
                    val bundle = Bundle()
                    bundle.putAll(buildSessionBundle(session))
                    // This flag is put after the session values, so it replaces any same-named key
                    // that buildSessionBundle put there.
                    bundle.putBoolean("communication_preferences", true)
                    findNavController().navigate(R.id.action_MoreFragment_to_WebviewCacheFragment, bundle, null)
                } else {
                    showAlertDialog(R.string.error,
                        getString(R.string.error_msg_try_later),
                        PositiveButton(android.R.string.ok, onClick = NoOpAction))
                }
            }

            // The false argument is passed through to showError.
            sessionError.observe(this@MoreFragment) { error ->
                showError(error, false)
            }
            // A row's sign-in (showAuthScreen, through the session's sign-in request) is answered under request code 0
            // once MainFragment has handed it over: the row's code then goes on as the result listener takes it.
            setFragmentResultListener("0") { _, data -> unreadCountLive.value?.let { resultListener("$it", data) } }
            // Unlike resultListener, this path does not check a result code or clear isLoading.
            // For 2 and 5 it shows a toast and redraws without rebinding.
            combinedState.observe(this@MoreFragment) { requestCode ->
                when (requestCode.first) {
                    49, 50 -> startSignInFlow()

                    // When Sign in Flow is completed then Navigate to Settings flow
                    55 -> {
                        if (isOnMoreDestination()) {
                            findNavController().navigate(R.id.action_MoreFragment_to_SettingsViewFragment,
                                null,
                                null)
                        }
                    }
                    51 -> findNavController().navigate(deepLinkRequestFor(R.string.dl_appSettings, this@MoreFragment))
                    2, 5 -> {
                        Toast.makeText(requireContext(), getString(R.string.sign_in_success_msg), Toast.LENGTH_LONG).show()
                        val profileName = raPreferenceManager.tProfile.firstName
                        setProfileContent(MoreViewState(profileName, accountManager.isLoggedIn()))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding has to exist before setProfileContent can draw anything.
        bindViews(view)
        // The listener is added again each time the view is created.
        findNavController().addOnDestinationChangedListener(MoreDestinationListener(this))
    }


    override fun bindViews(view: View) {
        // Stores the binding so that setProfileContent can reach its composeView.
        binding = MoreBinding.bind(view)
        val profileName = raPreferenceManager.tProfile.firstName
        setProfileContent(MoreViewState(profileName, accountManager.isLoggedIn()))
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()

        // Sends the "app:more" page event on each resume.
        viewModel.analytics.trackEvent(AnalyticsEvent(eventName = "app:more",
            evarsMap = hashMapOf("eVar1" to "app:more", "eVar2" to "app"),
            propsMap = hashMapOf("prop1" to "app:more", "prop2" to "app")))

        val title = getString(R.string.tab_more)
        val toolbar = viewModel.toolbarStatusStream
        // Copies the current toolbar state and changes only its title.
        toolbar.update(toolbar.value().copy(title = title))


    }

    companion object {
        /** No more-menu row is selected (the destination listener resets selectedPosition to it). */
        const val UNSET = -1
    }

    private fun setProfileContent(profile: MoreViewState) {
        // Does nothing while the binding is null, that is, before bindViews has run.
        binding?.composeView?.let { composeView ->
            setComposeContent(composeView) {
                // Each menu callback gets this fragment, so its action can call back into the
                // fragment.
                MoreScreen(profile,
                    onItemClick = MoreMenuClickListener(this@MoreFragment),
                    onSignOutClick = LogoutPromptLambda(this@MoreFragment),
                    onLoginClick = SettingToggleOnLambda(this@MoreFragment),
                    onRegisterClick = SettingToggleOffLambda(this@MoreFragment))
            }
        }
    }

    /**
     * False while any other destination is on top, so the settings navigation for code 55 happens
     * only from the more screen.
     */
    internal fun isOnMoreDestination() = findNavController().currentDestination?.id == R.id.moreFragment

    internal fun startSignInFlow() {
        // Not signed in: the auth screen is shown with code 49, and that code later calls this
        // method again. Signed in and pharmacy-enrolled but not signed in to pharmacy: the
        // password coroutine runs. Otherwise a communication session is loaded.
        if (accountManager.isLoggedIn()) {
            if (accountManager.isPharmacyEnrolled()) {
                if (!accountManager.pharmacyLoggedIn) {
                    // launchWhenCreated on the view's lifecycle ties the password step to the
                    // current view.
                    viewLifecycleOwner.lifecycleScope.launchWhenCreated(PasswordFragmentCoroutine(this@MoreFragment))
                } else {
                    loadCommunicationSession(true)
                }
            } else {
                loadCommunicationSession(false)
            }
        } else {
            viewModel.showAuthScreen(49, true)
        }
    }

    private fun loadCommunicationSession(pharmacySignedIn: Boolean) {
        val model = viewModel
        if (pharmacySignedIn) {
            // The standard session is fetched on the io scheduler and delivered to the consumers
            // on the main thread. If getStandardSession returns null, the safe calls skip the load
            // and nothing is posted.
            model.accountManager.getStandardSession()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(MoreSessionConsumer(model), MoreErrorConsumer(model))
        } else {
            // Otherwise the view model loads the session itself, and the result reaches
            // sessionLiveData or sessionError.
            model.loadSession()
        }
    }

}
