package com.eldenex.logic.more

import account.auth.Credentials
import ajo.repository.AJORepository
import app.account2.SignedInAccounts
import app.ajo.interactor.GetECIDStatus
import app.ajo.interactor.ProfileStitching
import app.ajo.interactor.ProfileUnStitching
import app.ajo.interactor.UpdateProfileStitching
import app.analytics.bridge.AnalyticsEventForwarder
import app.featureflag.FeatureFlagRepository
import app.featureflag.repository.FlagFlow
import app.featureflag.repository.PreferenceFlow
import app.logging.Reporter
import app.push.EcidLinkStatus
import auth.session.SessionStore
import com.eldenex.await
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.ajo.data.service.AJOEldeNexService
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import messagestore.InMemoryMessageStore
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pharmacy.rx.PharmacyFlows
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import featureflag.FeatureFlagSource

/** Opting in to communications from Settings links jane's profile to this device's AJO identity. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    @Test
    fun linkToAjoStitchesTheProfileOnTheServerAndMarksItLinked() {
        val fixture = SignedInAccounts()
        // Signed in as the sign-in screens leave it: the session is the repository's current user.
        fixture.sessions.setCurrentUser(
            runBlocking { fixture.sessions.performRequest(Credentials("jane@example.com", "Secret123")) }.getOrThrow()
        )
        val device = object : SessionStore {
            override suspend fun fetchToken(): String? = "ecid-device-1"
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
        val reporter = AnalyticsEventForwarder(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Reporter::class.java)) { _, _, _ -> null } as Reporter)
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
            FlagFlow(PreferenceFlow(flowOf(true), args[0] as FeatureFlag))
        } as FeatureFlagRepository
        val viewModel = SettingsViewModel(
            fixture.accounts, InMemoryMessageStore(), fixture.preferences, GetECIDStatus(ajo, reporter), device, ajo,
            FeatureFlagSource(flags), ProfileStitching(ajo, reporter), ProfileUnStitching(ajo, reporter),
            UpdateProfileStitching(ajo, reporter), PharmacyFlows(fixture.authStatus, fixture.authEvents, fixture.signIn),
            fixture.aep
        )
        assertFalse(viewModel.ajoAvailable)

        viewModel.linkToAjo()
        await { viewModel.ajoLinkedState.value != null || viewModel.sessionError.value != null }

        assertNull(viewModel.sessionError.value)
        assertEquals(true, viewModel.ajoLinkedState.value)
        assertEquals(false, viewModel.loading.value)
        assertTrue(ajo.isEnabled())
        // The server now knows the device identity as jane's.
        val status = runBlocking { ajo.login("ecid-device-1", "jane@example.com", "") }.getOrThrow()
        assertEquals(EcidLinkStatus.ALREADY_LINKED, status.ecidStatusType)
    }

    /** The push notifications row: the user's opt-in is read from the server and the push screen opens with it. */
    @Test
    fun fetchOptInConsentOpensThePushScreenWithTheServersOptIn() {
        val fixture = SignedInAccounts()
        fixture.sessions.setCurrentUser(
            runBlocking { fixture.sessions.performRequest(Credentials("jane@example.com", "Secret123")) }.getOrThrow()
        )
        val device = object : SessionStore {
            override suspend fun fetchToken(): String? = "ecid-device-1"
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
        val reporter = AnalyticsEventForwarder(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Reporter::class.java)) { _, _, _ -> null } as Reporter)
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
            FlagFlow(PreferenceFlow(flowOf(true), args[0] as FeatureFlag))
        } as FeatureFlagRepository
        val viewModel = SettingsViewModel(
            fixture.accounts, InMemoryMessageStore(), fixture.preferences, GetECIDStatus(ajo, reporter), device, ajo,
            FeatureFlagSource(flags), ProfileStitching(ajo, reporter), ProfileUnStitching(ajo, reporter),
            UpdateProfileStitching(ajo, reporter), PharmacyFlows(fixture.authStatus, fixture.authEvents, fixture.signIn),
            fixture.aep
        )
        // The pharmacy profile as sign-in stores it.
        fixture.preferences.prefs.edit().putString("T_PROFILE_DATA", """{"UserID":"1001","UserName":"jane@example.com"}""").commit()
        val userId = fixture.preferences.tProfile.userID!!
        runBlocking { UpdateProfileStitching(ajo, reporter)(UpdateProfileStitching.Param("ecid-device-1", "push-token-1", "jane@example.com", userId, true)) }.getOrThrow()
        assertFalse(viewModel.hasOptInConsent)

        viewModel.fetchOptInConsent()
        await { viewModel.unlinkInProgress.value != null || viewModel.sessionError.value != null }

        assertNull(viewModel.sessionError.value)
        assertEquals(true, viewModel.unlinkInProgress.value)
        // Nothing latches the consent: the row's next tap reads the server again (not the permission prompt).
        assertFalse(viewModel.hasOptInConsent)
        assertEquals(false, viewModel.loading.value)
    }
}
