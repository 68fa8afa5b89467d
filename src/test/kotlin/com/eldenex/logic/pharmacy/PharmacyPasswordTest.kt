package com.eldenex.logic.pharmacy

import account.auth.Credentials
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountManager
import app.contract.Labeled
import app.email.ResourceProvider
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.repository.LoginRepository
import app.startup.GetStartUpDetails
import auth.session.AuthService
import cart.SetCartId
import com.eldenex.await
import data.repository.ApiService
import io.reactivex.rxjava3.schedulers.Schedulers
import app.account2.SignedInAccounts
import app.auth.interactor.LogoutInteractor
import app.auth2.FingerprintCredentialStore
import featureflag.FeatureFlagSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import onboarding.LocalDataCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import signup.SignupFlow
import stubs.server.StubServer

/**
 * Pharmacy password: after the password changes the member is signed out on the server and on the device; a password
 * typed with no stored session ends with the no-session message.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyPasswordTest {
    @After fun tearDown() { StubServer.stop() }

    private val a = SignedInAccounts().apply {
        sessions.setCurrentUser(runBlocking { sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() })
    }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val calls = mutableListOf<String>()

    // Sign-out clears the cart id, the profile-stitching flag and the stored fingerprint credential through these.
    private fun <T> recorded(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ ->
        calls += m.name
        null
    })

    private val accounts = AccountManager(
        app, InMartTokenStore(a.preferences.prefs, a.sessions), a.services, a.preferences,
        Schedulers.trampoline(), Schedulers.trampoline(), ResourceProvider(app), ActivityTracker(app),
        LoginRepository(a.services, recorded(Labeled::class.java)), GetStartUpDetails(a.unused()),
        SetCartId(recorded(ApiService::class.java)), a.sessions, recorded(AuthService::class.java),
    )
    private val model = PasswordViewModel(
        accounts, a.aep,
        LocalDataCache(a.pickupStores, RxPrescriptionRepository(a.services, RxApiDataManager(a.unused()), accounts)),
        recorded(FingerprintCredentialStore::class.java), a.preferences, a.services, a.unused(), FeatureFlagSource(a.unused()),
        SignupFlow(a.authStatus, a.authEvents, a.signIn), LogoutInteractor(a.sessions),
    )

    @Test
    fun changedPasswordSignsOutOnTheServerAndClearsTheDevice() {
        val token = accounts.getStandardSession()!!.blockingFirst().sessionId!!

        model.updatePassword("Sign in with your new password")
        await { model.messageLive.value }

        assertEquals("Sign in with your new password", model.messageLive.value)
        assertEquals(false, model.loadingState.value)
        assertTrue("clear" in calls)
        assertFalse(accounts.isLoggedIn())
        assertTrue(runCatching { a.services.getPharmacyLinkedAccountDetails(token, "2").blockingGet() }.isFailure)
    }

    @Test
    fun aPasswordWithNoStoredSessionStopsTheSpinnerWithTheNoSessionMessage() {
        a.preferences.prefs.edit().remove("USER_SESSION").commit()

        model.signInUser("Secret123", false)
        await { model.exceptionEvent.value }

        assertEquals("Session Id is null please try again later.", model.exceptionEvent.value?.message)
        assertEquals(false, model.loadingState.value)
    }
}
