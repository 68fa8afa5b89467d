package com.eldenex.android.databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import com.eldenex.android.R

/** The views of fragment_settings_view that SettingsViewFragment binds: its compose view. */
class FragmentSettingsViewBinding(val composeViewInfo: ComposeView) {
    companion object {
        fun bind(view: View): FragmentSettingsViewBinding =
            FragmentSettingsViewBinding(
                ViewBindings.findChildViewById(view, R.id.compose_view_settings)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view_settings)
                    )
            )
    }
}
