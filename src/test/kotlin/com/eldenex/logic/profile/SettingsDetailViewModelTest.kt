package com.eldenex.logic.profile

import account.auth.BiometricCredentials
import account.auth.Credentials
import app.account2.SignedInAccounts
import app.analytics.bridge.invokeWithUnit
import app.auth.interactor.LogoutInteractor
import app.core.AppInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import messagestore.InMemoryMessageStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App settings: "keep me logged in" and fingerprint sign-in for jane, signed in on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsDetailViewModelTest {

    @Test
    fun togglesRememberMeAndFingerprintSignInKeepingTheStoredCredentials() = runBlocking {
        val signedIn = SignedInAccounts()
        val sessions = signedIn.sessions
        sessions.setRememberMe(true)
        sessions.setLoginState(BiometricCredentials("jane@example.com", "Secret123", isBiometricEnabled = true))
        val model = SettingsDetailViewModel(
            signedIn.accounts, AppInfo(), signedIn.preferences, InMemoryMessageStore(),
            LogoutInteractor(sessions), signedIn.aep
        )

        model.refreshState()
        assertTrue(model.credentialState.value!!.isKeepLoggedIn)
        assertTrue(model.credentialState.value!!.isFingerPrint)

        // Off: the start (SplashViewModel, MainActivity) no longer keeps the session.
        model.toggleKeepMeLoggedIn(false)
        assertFalse(sessions.isSessionValid())
        assertFalse(model.credentialState.value!!.isKeepLoggedIn)

        model.setFingerprintEnabled(false)
        val stored = model.storeLookup.invokeWithUnit().first()!!
        assertEquals("jane@example.com", stored.username)
        assertFalse(stored.isBiometricEnabled)
        assertFalse(model.credentialState.value!!.isFingerPrint)

        model.updateToolbarTitle("Settings")
        assertEquals("Settings", model.toolbarStatusStream.value().title)
    }
}
