/*
 * Gives the reset-password success screen the username from saved state, empty when absent, and
 * the injected analytics forwarder.
 */
package com.eldenex.feature.authentication.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ResetPasswordSuccessViewModel(
    stateHandle: SavedStateHandle,
    val analytics: AepEventForwarder
) : ViewModel() {
    val userName = stateHandle.get<String>("USERNAME") ?: ""
}
