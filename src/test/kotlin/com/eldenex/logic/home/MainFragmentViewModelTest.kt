package com.eldenex.logic.home

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.SignedInAccounts
import app.auth.interactor.GetAuthSession
import app.auth.session.AuthenticateUserOnSessionUpdate
import app.core.AppInfo
import app.core.EventRelay
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.Reporter
import app.startup.CheckUpdate
import app.startup.DefaultStartUpRepository
import com.eldenex.await
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import messagestore.InMemoryMessageStore
import onboarding.LocalDataCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pharmacy.rx.PharmacyFlows
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The main screen's start: the server's app-disabled switch (job 7) and the refill/pickup counts (job 42). */
@RunWith(RobolectricTestRunner::class)
class MainFragmentViewModelTest {
    @After fun tearDown() { StubServer.stop() }

    private fun model(a: SignedInAccounts): MainFragmentViewModel {
        val flags = FeatureFlagRepositoryImpl(
            "app-id", "12.9.0",
            Retrofit.Builder().baseUrl(StubServer.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(FeatureFlagService::class.java),
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) {
                File.createTempFile("main_flags", ".preferences_pb").apply { delete() }
            }),
            LDClient.init(RuntimeEnvironment.getApplication(), LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        )
        val reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) = Unit
            override fun reportError(error: ErrorEvent) = Unit
        }
        return MainFragmentViewModel(
            a.services, AppInfo(), a.accounts, CheckUpdate(DefaultStartUpRepository(flags, a.preferences, reporter)), flags,
            InMemoryMessageStore(), EventRelay(), a.unused(), a.preferences,
            LocalDataCache(a.pickupStores, RxPrescriptionRepository(a.services, RxApiDataManager(a.unused()), a.accounts)),
            GetAuthSession(a.sessions), AuthenticateUserOnSessionUpdate(a.signIn, a.authStatus, a.accounts),
            PharmacyFlows(a.authStatus, a.authEvents, a.signIn), a.aep,
        )
    }

    @Test
    fun anAppTheServerDisablesAsksForTheUpdate() {
        // The server's start-up details say the app is disabled.
        val data = Files.createTempDirectory("stub_data")
        for (name in listOf("seed.json", "schema.graphqls")) Files.copy(Path.of("stubs/data", name), data.resolve(name))
        Files.writeString(data.resolve("seed.json"), Files.readString(data.resolve("seed.json")).replace("\"appDisabled\": null", "\"appDisabled\": \"Y\""))
        System.setProperty("stubs.data", data.toString())
        val a = try { SignedInAccounts() } finally { System.clearProperty("stubs.data") }
        val model = model(a)

        model.app_version_checkUpdate()
        await { model.visibility.value != null }
        assertEquals(true, model.visibility.value)
    }

    @Test
    fun theServersRefillAndPickupCountsReachTheBadge() {
        val model = model(SignedInAccounts())
        model.fetchPrescriptionCounts()
        await { model.refillPickup.value != null }
        val counts = model.refillPickup.value!!
        assertEquals(1 to 1, counts.readyForPickUp to counts.readyForRefill)
    }
}
