/*
 * Shows an app info screen: the toolbar title is set to the app info string, the layout's compose
 * view renders the about content, and binding a scene publishes the app version through the view
 * model.
 */
package com.eldenex.android.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.core.AppInfo
import app.profile.AboutDialogContent
import app.profile.BaseFragment
import com.eldenex.android.R
import com.eldenex.android.databinding.FragmentSettingsViewMoreDetailsBinding
import com.eldenex.logic.profile.MoreSettingsViewModel
import toolbar.TitleFactory

class SettingsViewMoreDetailsFragment : BaseFragment() {
    lateinit var appInfo: AppInfo
    private val viewModel: MoreSettingsViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_settings_view_more_details

    override fun observeViewModel() {
        viewModel
    }

    override fun provideViewModel(): ViewModel = viewModel

    override fun restoreState(savedInstanceState: Bundle?) {}

    override fun initialize() {
        super.initialize()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        val title = getString(R.string.app_info)
        val toolbarTitle = viewModel.toolbarTitle
        // Copies the current title state and replaces only its title, so the other fields of that
        // state are kept.
        toolbarTitle.update(toolbarTitle.value().copy(title = title))
    }

    override fun setupViews(view: View) {
        val binding = FragmentSettingsViewMoreDetailsBinding.bind(view)
        // The about content is drawn inside the layout's compose view and is given this fragment.
        setComposeContent(binding.composeAboutAppView) {
            AboutDialogContent(fragment = this@SettingsViewMoreDetailsFragment)()
        }
    }
    override fun bindScene(scene: Any) {
        super.bindScene(scene)
        // Runs after the base binding and copies the version from the view model's app info into
        // its app version value.
        viewModel.appVersion.value = viewModel.appInfo.version
    }

}
