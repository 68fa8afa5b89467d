package com.eldenex.logic.more

import account.auth.Credentials
import ajo.repository.AJORepository
import app.push.EcidLinkStatus
import app.settings.coroutines.EcidVerificationCoroutine
import auth.session.SessionStore
import com.eldenex.await
import com.eldenex.core.signup.User
import com.eldenex.feature.ajo.data.service.AJOEldeNexService
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountManager
import app.account2.SignedInAccounts
import app.ajo.interactor.GetECIDStatus
import app.ajo.interactor.ProfileUnStitching
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth2.FingerprintCredentialStore
import app.contract.Labeled
import app.core.EventRelay
import app.email.ResourceProvider
import app.featureflag.FeatureFlagRepository
import app.featureflag.repository.FlagFlow
import app.featureflag.repository.PreferenceFlow
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.repository.LoginRepository
import app.repository.MoreRepository
import app.startup.GetStartUpDetails
import auth.session.AuthService
import cart.SetCartId
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.logic.NavigationTarget
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import onboarding.LocalDataCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import featureflag.FeatureFlagSource

/** Deleting the account from the privacy screen removes it on the server and clears the device. */
@RunWith(RobolectricTestRunner::class)
class PrivacyViewModelTest {

    private val calls = mutableListOf<String>()

    /** Records each call; false for the push-service switch, nothing else. */
    private inline fun <reified T> recorded(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> calls += method.name; if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndClearsFingerprintAndSession() {
        val fixture = SignedInAccounts()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val services = fixture.services
        val accounts = AccountManager(
            app, InMartTokenStore(fixture.preferences.prefs, fixture.sessions), services, fixture.preferences,
            Schedulers.trampoline(), Schedulers.trampoline(), ResourceProvider(app), ActivityTracker(app),
            LoginRepository(services, recorded<Labeled>()), GetStartUpDetails(recorded()), SetCartId(recorded()),
            fixture.sessions, recorded<AuthService>(),
        )
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
            FlagFlow(PreferenceFlow(flowOf(true), args[0] as FeatureFlag))
        } as FeatureFlagRepository
        val reporter = AnalyticsEventForwarder(recorded())
        val viewModel = PrivacyViewModel(
            accounts,
            LocalDataCache(fixture.pickupStores, RxPrescriptionRepository(services, RxApiDataManager(recorded()), accounts)),
            recorded<FingerprintCredentialStore>(), MoreRepository(services), recorded(), EventRelay<NavigationTarget>(),
            fixture.aep, FeatureFlagSource(flags), recorded(), recorded<AuthService>(), fixture.preferences,
            ProfileUnStitching(recorded(), reporter), GetECIDStatus(recorded(), reporter),
        )

        viewModel.deleteAccount()
        // The session is read on the io scheduler and the request runs on the main looper.
        await { viewModel.isLoading.value != null || viewModel.errorEvent.value != null }

        assertNull(viewModel.errorEvent.value)
        assertEquals(true, viewModel.isLoading.value)
        assertEquals(false, viewModel.loading.value)
        assertTrue("clear" in calls)
        assertEquals(listOf("app:linkclicked"), fixture.events.map { it.eventName })
        assertNull(fixture.preferences.prefs.getString("USER_SESSION", null)!!.let {
            com.google.gson.Gson().fromJson(it, com.eldenex.core.signup.Session::class.java).userName
        })
        assertTrue(runBlocking { fixture.sessions.performRequest(Credentials("jane@example.com", "Secret123")) }.isFailure)
    }

    @Test
    fun deletingWithThisDeviceLinkedChecksTheLinkUnlinksItThenDeletesTheAccount() {
        val fixture = SignedInAccounts()
        val app = ApplicationProvider.getApplicationContext<Application>()
        fixture.sessions.setCurrentUser(
            runBlocking { fixture.sessions.performRequest(Credentials("jane@example.com", "Secret123")) }.getOrThrow()
        )
        fixture.preferences.saveUser(User().apply { userName = "jane@example.com" })
        val device = object : SessionStore {
            override suspend fun fetchToken(): String? = "ecid-privacy-1"
            override fun setRememberMe(localJwt: Boolean) {}
            override fun saveToken(jwt: String?) {}
            override fun clear() {}
        }
        val ajo = AJORepository(
            RuntimeEnvironment.getApplication(),
            RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
                .create(AJOEldeNexService::class.java),
            fixture.sessions, device
        )
        // This device was linked to jane earlier (Settings opt-in).
        runBlocking { ajo.changePassword("ecid-privacy-1", "", "jane@example.com", "") }.getOrThrow()
        val services = fixture.services
        val accounts = AccountManager(
            app, InMartTokenStore(fixture.preferences.prefs, fixture.sessions), services, fixture.preferences,
            Schedulers.trampoline(), Schedulers.trampoline(), ResourceProvider(app), ActivityTracker(app),
            LoginRepository(services, recorded<Labeled>()), GetStartUpDetails(recorded()), SetCartId(recorded()),
            fixture.sessions, recorded<AuthService>(),
        )
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
            FlagFlow(PreferenceFlow(flowOf(true), args[0] as FeatureFlag))
        } as FeatureFlagRepository
        val reporter = AnalyticsEventForwarder(recorded())
        val viewModel = PrivacyViewModel(
            accounts,
            LocalDataCache(fixture.pickupStores, RxPrescriptionRepository(services, RxApiDataManager(recorded()), accounts)),
            recorded<FingerprintCredentialStore>(), MoreRepository(services), recorded(), EventRelay<NavigationTarget>(),
            fixture.aep, FeatureFlagSource(flags), device, ajo, fixture.preferences,
            ProfileUnStitching(ajo, reporter), GetECIDStatus(ajo, reporter),
        )

        runBlocking { EcidVerificationCoroutine(viewModel).run() }
        await { viewModel.isLoading.value == true || viewModel.errorEvent.value != null }

        assertNull(viewModel.errorEvent.value)
        assertEquals(true, viewModel.isLoading.value)
        // The server no longer knows this device, and jane's account is gone.
        assertEquals(EcidLinkStatus.NO_LINK_FOUND, runBlocking { ajo.login("ecid-privacy-1", "jane@example.com", "") }.getOrThrow().ecidStatusType)
        assertTrue(runBlocking { fixture.sessions.performRequest(Credentials("jane@example.com", "Secret123")) }.isFailure)
    }
}
