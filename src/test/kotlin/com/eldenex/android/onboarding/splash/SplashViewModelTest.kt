package com.eldenex.android.onboarding.splash

import account.auth.Credentials
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountManager
import app.auth.interactor.SubmitRecordInteractor
import app.authentication.FakeServer
import app.contract.Labeled
import app.email.ResourceProvider
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceKeys
import app.preferences.PreferenceManager
import app.refill.PickupStoreManager
import app.remote.AppSessionManager
import app.repository.LoginRepository
import app.startup.GetStartUpDetails
import app.startup.StartUpRepository
import auth.session.AuthService
import cart.SetCartId
import com.eldenex.await
import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.onboarding.OnBoardingPageViewModel
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.rest.service.RANSignup
import com.eldenex.logic.rest.service.RAService
import com.google.gson.Gson
import data.repository.ApiService
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import onboarding.LocalDataCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import refill.RefillApi
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * Where the app goes from the splash screen: a signed-in user with a valid session goes home; a
 * guest goes to onboarding until an onboarding page has marked it seen, then home, and a guest who
 * signed in for coupons has the coupon token renewed at the server.
 */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as T

    /** The session manager's answers for a user who is (or is not) signed in. */
    private fun sessions(loggedIn: Boolean, valid: Boolean): AppSessionManager = Proxy.newProxyInstance(
        AppSessionManager::class.java.classLoader, arrayOf(AppSessionManager::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "isLoggedIn" -> loggedIn
            "isSessionValid" -> valid
            "getCurrentUser", "getUsername" -> null
            else -> throw AssertionError("unexpected call ${method.name}")
        }
    } as AppSessionManager

    private class Parts(val model: SplashViewModel, val cache: LocalDataCache, val preferences: PreferenceManager)

    private fun splash(
        sessions: AppSessionManager, store: DataStore<Preferences> = unused(),
        services: RAMobileServices = unused(), stored: SharedPreferences.Editor.() -> Unit = {},
    ): Parts {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("splash_test", Context.MODE_PRIVATE)
        prefs.edit().clear().apply(stored).commit()
        val gson = Gson()
        val preferences = PreferenceManager(prefs, gson, SubmitRecordInteractor(sessions), sessions)
        val accounts = AccountManager(
            app, InMartTokenStore(prefs, sessions), services, preferences,
            Schedulers.trampoline(), Schedulers.trampoline(), ResourceProvider(app), ActivityTracker(app),
            LoginRepository(services, unused<Labeled>()), GetStartUpDetails(unused<StartUpRepository>()),
            SetCartId(unused<ApiService>()), sessions, unused<AuthService>(),
        )
        val cache = LocalDataCache(
            PickupStoreManager(accounts, unused<RANSignup>(), unused<RAService>(), preferences),
            RxPrescriptionRepository(services, RxApiDataManager(unused<RefillApi>()), accounts),
        )
        // The previous user's favorite stores are still cached when the app starts.
        cache.storeManager.cachedStores!!.add(Store())
        val model = SplashViewModel(cache, accounts, preferences, store)
        return Parts(model, cache, preferences)
    }

    @Test
    fun signedInUserWithValidSessionGoesHome() {
        val parts = splash(sessions(loggedIn = true, valid = true))
        assertEquals(true, parts.model.uiState.value)
        assertEquals(1, parts.cache.storeManager.cachedStores!!.size)
    }

    @Test
    fun aGuestGoesToOnboardingUntilAPageMarksItSeenThenHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.filesDir, "splash_test.preferences_pb").apply { delete() }
        val store = PreferenceDataStoreFactory.create { file }
        val parts = splash(sessions(loggedIn = false, valid = false), store)

        await { parts.model.uiState.value != null }
        assertEquals(false, parts.model.uiState.value)

        // An onboarding page marks onboarding seen; the splash follows the flag home.
        OnBoardingPageViewModel(parts.preferences, store).setOnBoardingSeen()
        await { parts.model.uiState.value == true }
        assertEquals(true, parts.model.uiState.value)
    }

    @Test
    fun aGuestsCouponTokenIsRenewedAtTheServerOnceOnboardingIsSeen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.filesDir, "splash_guest.preferences_pb").apply { delete() }
        val store = PreferenceDataStoreFactory.create { file }
        runBlocking { store.edit { it[PreferenceKeys.isOnboardingSeen] = true } }
        val sessions = FakeServer().sessions
        val services = RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
            .create(RAMobileServices::class.java)
        // The guest signed in with the rewards phone number and holds a server session id (no file writes the first one).
        runBlocking { sessions.saveAddress("2125550101").getOrThrow() }
        val earlier = runBlocking { sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow().casToken }

        val parts = splash(sessions, store, services) { putString("guest_session_id", earlier) }
        val prefs = parts.preferences.prefs
        await { prefs.getString("IN_MART_TOKEN", null) != null }

        // The server renewed the session (a new id) and its user info gave the coupon token that is now stored.
        assertNotEquals(earlier, prefs.getString("guest_session_id", earlier))
        assertEquals("L2C-1001", prefs.getString("IN_MART_TOKEN", null))
        assertEquals("L2C-1001", sessions.getAccessToken())
    }
}
