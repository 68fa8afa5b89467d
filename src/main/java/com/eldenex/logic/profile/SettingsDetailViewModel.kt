package com.eldenex.logic.profile

import analytics2.AnalyticsEvent
import account.auth.BiometricCredentials
import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.GetAuthUser
import app.auth.interactor.LogoutInteractor
import app.core.AppInfo
import app.loyalty.OnPreferenceFetched
import app.preferences.PreferenceManager
import app.remote.AppSessionManager
import com.eldenex.logic.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import toolbar.MessageStore

/**
 * View model of the app settings screen (AppSettingsFragment): the "keep me logged in" and
 * fingerprint sign-in toggles.
 */
class SettingsDetailViewModel(
    val accountManager: AccountManager,
    val appInfo: AppInfo,
    /** The stored sign-in credentials ([PreferenceManager.loginCred]) that fingerprint sign-in uses. */
    val fingerprintManager: PreferenceManager,
    val toolbarStatusStream: MessageStore,
    val logoutInteractor: LogoutInteractor,
    val analytics: AepEventForwarder
) : BaseViewModel() {

    val authRepository: AppSessionManager
        get() = accountManager.authenticationRepository

    /** The stored sign-in credentials, whose biometric flag is the fingerprint toggle's state. */
    val storeLookup = GetAuthUser(authRepository)

    /** What the toggles show: fingerprint sign-in on, keep me logged in on. */
    val credentialState = MutableStateFlow<OnPreferenceFetched?>(null)

    fun refreshState() {
        credentialState.value = OnPreferenceFetched(
            isFingerPrint = authRepository.getCartState()?.isBiometricEnabled ?: false,
            isKeepLoggedIn = authRepository.isSessionValid()
        )
    }

    /** The remember-me flag that the start reads (SplashViewModel, MainActivity) to keep the session. */
    fun toggleKeepMeLoggedIn(isOn: Boolean) {
        authRepository.setRememberMe(isOn)
        refreshState()
    }

    /** Keeps the stored credentials and changes only whether sign-in may use them with biometrics. */
    fun setFingerprintEnabled(isEnabled: Boolean) {
        authRepository.getCartState()?.let {
            authRepository.setLoginState(
                BiometricCredentials(
                    it.username, it.password, isEnabled, it.isKeepMeLoggedIn, it.useBiometricCheckEnabled
                )
            )
        }
        refreshState()
    }

    fun updateToolbarTitle(title: String) {
        toolbarStatusStream.update(toolbarStatusStream.value().copy(title = title))
    }

    fun trackEvent(event: AnalyticsEvent) {
        analytics.map(event)
    }
}
