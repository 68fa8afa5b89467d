/*
 * Shows the app settings screen as Compose content hosted inside a view-based fragment layout,
 * with a SettingsDetailViewModel scoped to this fragment. Binding looks up the compose view in the
 * inflated layout and installs AppSettingsContent, passing the fragment itself. On resume the
 * toolbar title is set, and adding a scene refreshes the view model state and then starts a
 * biometric update.
 */
package com.eldenex.android.more

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import app.account2.UpdateBiometricCoroutine
import app.injection.AppSettingsContent
import app.injection.AppSettingsFragmentBase
import com.eldenex.android.R
import com.eldenex.android.databinding.FragmentAppSettingsBinding
import com.eldenex.logic.profile.SettingsDetailViewModel
import kotlinx.coroutines.launch
import util.eventsOf

class AppSettingsFragment : AppSettingsFragmentBase<SettingsDetailViewModel>() {

    var settingsChanged = false

    var isSetupDone = false

    // Rebuilds the views when the result for request code "6" arrives
    val resultListener: (String, Bundle) -> Unit = { requestCode, _ ->
        if (requestCode == "6") {
            // requireView throws if the fragment has no view, so this listener must only fire
            // while the view exists.
            bindViews(requireView())
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val viewModel: SettingsDetailViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_app_settings

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        viewModel.updateToolbarTitle(getString(R.string.tab_settings))
    }

    /**
     * All view setup happens in bindViews, so nothing is prepared here.
     */
    override fun initViews() {
    }

    override fun bindViews(
        view: View
    ) {
        val composeView = FragmentAppSettingsBinding.bind(view).composeViewAppSettings

        setComposeContent(composeView) { AppSettingsContent(fragment = this).invoke() }
    }

    override fun addScene(scene: Any) {
        super.addScene(scene)
        viewModel.refreshState()
        // Running in viewModelScope ties the biometric update to the view model's lifetime rather
        // than the fragment view's, so it is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { UpdateBiometricCoroutine(viewModel)() }
    }

    /**
     * For action "logout" this sends eventName "app:settings:logout" with eVar85 set to "logout".
     */
    fun trackSettingsEvent(action: String) {
        viewModel.trackEvent(
            AnalyticsEvent(
                eventName = "app:settings:$action",
                evarsMap = hashMapOf("eVar85" to action),
                eventsMap = eventsOf("event126")
            )
        )
    }
}
