/*
 * Shows the settings screen as Compose content and runs the communication-preferences and
 * push-notification flows behind two of its rows. Each flow checks pharmacy enrollment and
 * pharmacy login, and when needed it sends the user to a password step tagged with a request key.
 * When that step succeeds, resultListener runs the flow again. View-model LiveData then carries it
 * forward: a fetched session opens the preferences web view, and link and unlink states lead into
 * the notification-permission prompt and the opt-in update. The session is refreshed on every
 * resume.
 */
package com.eldenex.android.more

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import app.sheet.BottomSheetSupport
import deeplink.deepLinkRequestFor
import app.dialog.showAlertDialog
import app.dialog.trackEvent
import com.eldenex.android.R
import com.eldenex.android.databinding.FragmentSettingsViewBinding
import com.eldenex.logic.more.SettingsViewModel
import app.injection.SettingsPasswordNavigation
import app.injection.SettingsSaveAction
import app.injection.SettingsViewComposable
import app.injection.SettingsViewFragmentBase
import javax.inject.Inject
import permission.PermissionRationaleDialog
import permission.PermissionType
import kotlinx.coroutines.launch
import app.account2.AccountManager
import app.session.util.buildSessionBundle
import uf.notificationPromptEvent
import app.ui.dialogs.PositiveButton

class SettingsViewFragment : SettingsViewFragmentBase<SettingsViewModel>() {
    @Inject
    lateinit var accountManager: AccountManager
    override val viewModel: SettingsViewModel by viewModels()
    /**
     * Takes the callback that receives the dialog's result string. It logs the prompt event, shows
     * the rationale dialog tied to the view lifecycle, and passes on whatever result the dialog
     * reports.
     */
    private val buttonClickHandler =
        { btnClick: (String) -> Unit ->
            viewModel.analytics.trackEvent(notificationPromptEvent("more tab"))
            PermissionRationaleDialog.show(
                this,
                viewLifecycleOwner,
                requireContext().getString(R.string.settings_notification_initial),
                requireContext().getString(R.string.settings_notification_secondary)
            ) { result -> btnClick(result) }

        }

    // Request keys of the flows that report their result back to this screen
    internal val resultListener = { requestCode: String, data: Bundle ->
        val resultCode = data.getInt("fragmentResultCode")
        logger.println("result :$requestCode ,$resultCode")
        if (resultCode == 1) {
            // Only result code 1 is acted on. Any other code, or a key not listed below, leaves
            // the screen and its loading flag unchanged.
            viewModel.loading.value = false
            when (requestCode) {
                "2",
                "5",
                -> {
                    // Keys 2 and 5 set the Compose content again from the current view.
                    bindViews(requireView())
                }

                "49",
                "50",
                -> {
                    // Key 50 is the one checkNotificationAndRedirect gives its password step, so
                    // after a successful entry the check runs again and can move on to
                    // loadCommunicationPreferences.
                    checkNotificationAndRedirect(this@SettingsViewFragment)
                }

                "56" -> {
                    // Key 56 is the one redirectToNotificationSetting gives its password step, so
                    // success re-enters that flow.
                    redirectToNotificationSetting(this@SettingsViewFragment)
                }

                "51" -> {
                    // Key 51 opens the same app-settings deep link that the More menu's setting
                    // row opens for a logged-in user.
                    findNavController().navigate(deepLinkRequestFor(R.string.dl_appSettings, this@SettingsViewFragment))
                }
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.fragment_settings_view
    }

    override fun initViews() {
        // A non-null session is copied into the arguments along with the communication_preferences
        // flag and opens the web view screen. A null session shows a generic error instead.
        viewModel.sessionLiveData.observe(this) {
            dismissProgressDialog()
            if (it != null) {
                val args = Bundle()
                args.putAll(buildSessionBundle(it))
                args.putBoolean("communication_preferences", true)
                findNavController().navigate(
                    R.id.action_SettingsViewFragment_to_WebviewCacheFragment,
                    args
                )
            } else {
                showAlertDialog(
                    R.string.error,
                    getString(R.string.error_msg_try_later),
                    PositiveButton(android.R.string.ok)
                )
            }
        }
        // Both a linked state and a link in progress lead to the permission prompt. The flag
        // passed decides whether updateOptInStatus links (false) or unlinks (true).
        viewModel.ajoLinkedState.observe(this) {
            requestNotificationPermission(false)
        }
        viewModel.linkInProgress.observe(this) {
            requestNotificationPermission(true)
        }
        viewModel.sessionError.observe(this) {
            showError(it, false)
        }
        viewModel.loadingState.observe(this) { visible ->
            if (visible) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }

        }
        // The emitted value is passed on as optInConsentValue for the push notifications screen.
        viewModel.unlinkInProgress.observe(this) {
            findNavController().navigate(
                R.id.action_SettingViewFragment_to_PushNotificationsFragment,
                bundleOf("optInConsentValue" to it)
            )
        }
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        // Runs on every resume, so the session is fetched again each time the screen comes back to
        // the front.
        viewModel.refreshSession()
    }

    /**
     * Push-notification path. Enrolled users must first be logged in to the pharmacy (password
     * step, key 56), then need opt-in consent, which is fetched if missing, before the permission
     * prompt appears. Users who are not enrolled get the save action instead.
     */
    private fun redirectToNotificationSetting(fragment: SettingsViewFragment) {
        if (fragment.accountManager.isPharmacyEnrolled()) {
            if (!fragment.accountManager.pharmacyLoggedIn) {
                fragment.launchWhenResumed(
                    SettingsPasswordNavigation(
                        fragment,
                        "56"
                    )
                )
            } else if (!fragment.viewModel.hasOptInConsent) {
                fragment.viewModel.fetchOptInConsent()
            } else {
                fragment.requestNotificationPermission(false)
            }
        } else {
            fragment.launchWhenResumed(SettingsSaveAction(fragment))
        }
    }

    /**
     * true triggers the opt-in deep link, and false syncs the session instead.
     */
    private fun loadCommunicationPreferences(optInConsentValue: Boolean) {
        if (optInConsentValue) {
            viewModel.triggerOptInDeeplink()
        } else {
            viewModel.syncSession()
        }
    }

    /**
     * Preferences path. An enrolled user without pharmacy login goes to the password step with key
     * 50, an enrolled and logged-in user gets the opt-in deep link, and a user who is not enrolled
     * gets a session sync.
     */
    private fun checkNotificationAndRedirect(fragment: SettingsViewFragment) {
        if (fragment.accountManager.isPharmacyEnrolled()) {
            if (!fragment.accountManager.pharmacyLoggedIn) {
                fragment.launchWhenResumed(
                    SettingsPasswordNavigation(
                        fragment,
                        "50"
                    )
                )
            } else {
                fragment.loadCommunicationPreferences(true)
            }
        } else {
            fragment.loadCommunicationPreferences(false)
        }
    }

    /**
     * Also called from resultListener for keys 2 and 5, and each call sets the Compose content
     * anew.
     */
    override fun bindViews(view: View) {
        val binding = FragmentSettingsViewBinding.bind(view)
        setComposeContent(binding.composeViewInfo) {
            SettingsViewComposable(this).invoke()
        }
    }

    /**
     * On API 33 and above, a notification permission that is already granted goes straight to
     * updateOptInStatus. Otherwise the rationale dialog runs: result 0 updates, -1 records
     * opt-out, and any other result does nothing. Below API 33 there is no runtime permission, and
     * the update runs only when BottomSheetSupport reports it is available.
     */
    private fun requestNotificationPermission(screenCheck: Boolean) {
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionType.areAllGranted(
                    requireContext(), arrayOf(
                        PermissionType.NOTIFICATION
                    )
                )
            ) {
                updateOptInStatus(screenCheck)
                // Returning here keeps the dialog branch below from running as well.
                return
            }
        }
        if (SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            context?.let {
                if (BottomSheetSupport.isAvailable(it)) {
                    updateOptInStatus(screenCheck)
                }
            }
        } else
            buttonClickHandler { result ->
                if (result == "0") {
                    updateOptInStatus(screenCheck)
                } else if (result == "-1") {
                    viewModel.changeOptInStatus(false)
                }
            }
    }

    /**
     * Always marks opt-in as true first, then links when screenCheck is false and unlinks when it
     * is true.
     */
    private fun updateOptInStatus(screenCheck: Boolean) {
        viewModel.changeOptInStatus(true)
        if (screenCheck.not()) {

            viewModel.linkToAjo()
        } else {
            viewModel.unLinkFromAjo()
        }

    }

    /**
     * Runs the action once the view lifecycle reaches RESUMED, or right away if it already has.
     * The coroutine lives in the view's scope, so if the view is destroyed first it is cancelled
     * and the action is dropped. Both password steps and the save action go through here.
     */
    private fun launchWhenResumed(action: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.withResumed {
                action()
            }
        }
    }

    /**
     * Entry points that let other code start the two private flows, with the fragment passed in as
     * their target.
     */
    companion object {
        /** The profile-and-preferences row: pharmacy password if needed, then communication preferences. */
        fun navigateToSignIn(fragment: SettingsViewFragment) = fragment.checkNotificationAndRedirect(fragment)

        /** The push notifications row: password, consent or the permission prompt, as the account needs. */
        fun navigateToSettings(fragment: SettingsViewFragment) = fragment.redirectToNotificationSetting(fragment)
    }
}
