package com.eldenex.feature.more.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.featureflag.FeatureFlagProvider

import app.flow.util.stateInWithRetry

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
    featureFlagProvider: FeatureFlagProvider,
) : ViewModel() {

    /**
     * Current auth status mapped to the authenticated user
     * */
    private val authenticatedUser =
        getAuthStatus().stateInWithRetry(
            viewModelScope,
            mapper = { session: AuthSession -> AuthenticatedUser(session) }
        )


    /**
     * Push Notification feature enable/disable flag
     * */
    val pushNotificationFlag = featureFlagProvider.flag(
        FeatureFlag.MOBILE_ENABLE_PUSH_NOTIFICATIONS
    ).stateInWithRetry(
        viewModelScope,
        mapper = { enabled: Boolean -> PushPreference(enabled) }
    )
}
