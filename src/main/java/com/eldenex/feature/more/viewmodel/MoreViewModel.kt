package com.eldenex.feature.more.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.featureflag.FeatureFlagRepository

import app.flow.util.asUIStateFlow

import com.eldenex.core.featureflag.domain.model.FeatureFlag

import account.auth.AuthSession

import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthStatus

import app.user.AuthenticatedUser
import app.user.PushPreference

/**
 * A ViewModel exposing the push notification feature flag
 * */

internal class MoreViewModel(
    authEventInteractor: AuthEventInteractor,
    getAuthStatus: GetAuthStatus,
    featureFlagProvider: FeatureFlagRepository,
) : ViewModel() {

    /**
     * Current auth status mapped to the authenticated user
     * */
    private val authenticatedUser =
        getAuthStatus().asUIStateFlow(
            viewModelScope,
            transform = { session: AuthSession -> AuthenticatedUser(session) }
        )


    /**
     * Push Notification feature enable/disable flag
     * */
    val pushNotificationFlag = featureFlagProvider.observeFlag(
        FeatureFlag.MOBILE_ENABLE_PUSH_NOTIFICATIONS
    ).asUIStateFlow(
        viewModelScope,
        transform = { enabled: Boolean -> PushPreference(enabled) }
    )
}
