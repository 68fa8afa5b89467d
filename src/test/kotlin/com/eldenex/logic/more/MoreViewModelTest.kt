package com.eldenex.logic.more

import analytics2.AnalyticsEvent
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.auth.interactor.SubmitRecordInteractor
import app.authentication.FakeServer
import app.contract.Labeled
import app.core.EventRelay
import app.email.ResourceProvider
import app.featureflag.FeatureFlagRepository
import app.featureflag.repository.FlagFlow
import app.featureflag.repository.PreferenceFlow
import app.logging.EventSink
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.refill.PickupStoreManager
import app.repository.LoginRepository
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.startup.GetStartUpDetails
import cart.SetCartId
import com.eldenex.await
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.core.signup.Session
import com.eldenex.logic.NavigationTarget
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import onboarding.LocalDataCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository

/** The More screen loads the stored session and signs the user out, clearing what was kept. */
@RunWith(RobolectricTestRunner::class)
class MoreViewModelTest {

    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, _, _ -> null } as T

    @Test
    fun loadsTheStoredSessionThenSignOutClearsItAndTheCardDetails() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("more_test", Context.MODE_PRIVATE)
        val gson = Gson()
        val now = System.currentTimeMillis()
        prefs.edit()
            .putString("USER_SESSION", gson.toJson(Session().apply {
                userName = "shopper"; startTime = now - 60_000
                adjustedExpirationTimeStamp = now + 60_000; expirationTimeStamp = now + 120_000
            }))
            .putString("MY_ACCOUNT_CARD_DETAILS", "{\"last4\":\"4242\"}")
            .commit()
        val sessions = FakeServer().sessions
        val services = quiet<com.eldenex.logic.rest.service.RAMobileServices>()
        val preferences = PreferenceManager(prefs, gson, SubmitRecordInteractor(sessions), sessions)
        val accounts = AccountManager(
            app, InMartTokenStore(prefs, sessions), services, preferences,
            io.reactivex.rxjava3.schedulers.Schedulers.trampoline(),
            io.reactivex.rxjava3.schedulers.Schedulers.trampoline(),
            ResourceProvider(app), ActivityTracker(app), LoginRepository(services, quiet<Labeled>()),
            GetStartUpDetails(quiet()), SetCartId(quiet()), sessions, quiet(),
        )
        val caches = LocalDataCache(
            PickupStoreManager(accounts, quiet(), quiet(), preferences),
            RxPrescriptionRepository(services, RxApiDataManager(quiet()), accounts)
        )
        val aep = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
            FlagFlow(PreferenceFlow(flowOf(true), args[0] as FeatureFlag))
        } as FeatureFlagRepository
        val viewModel = MoreViewModel(
            accounts, preferences, caches, app, quiet(), EventRelay<NavigationTarget>(),
            GetAuthStatus(sessions),
            SignInOrSignUpInApp(accounts, preferences, services, caches, quiet(), aep),
            AuthEventHandler(AuthEventInteractor(MultiActionInteractor(sessions))),
            flags, aep,
        )

        viewModel.loadSession()
        // The session is read on the io scheduler and handed back on the main looper.
        await { viewModel.sessionLiveData.value }
        assertEquals(true, viewModel.isLoading.value)
        assertEquals("shopper", viewModel.sessionLiveData.value?.userName)

        viewModel.onSignOutComplete(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.signedOut.value)
        assertNull(viewModel.logoutInProgress.value)
        assertEquals(false, viewModel.isLoading.value)
        assertNull(gson.fromJson(prefs.getString("USER_SESSION", null), Session::class.java).userName)
        assertNotEquals("{\"last4\":\"4242\"}", prefs.getString("MY_ACCOUNT_CARD_DETAILS", null))
    }
}
