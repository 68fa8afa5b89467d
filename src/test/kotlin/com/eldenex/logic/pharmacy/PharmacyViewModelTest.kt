package com.eldenex.logic.pharmacy

import account.auth.Credentials
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account2.SignedInAccounts
import app.auth.interactor.GetPharmacyAuthState
import app.core.AppInfo
import app.core.EventRelay
import app.featureflag.FeatureFlagRepository
import app.featureflag.repository.FlagFlow
import app.featureflag.repository.PreferenceFlow
import app.remote.CartRemoteSource
import app.startup.RefreshStartUpDetails
import app.startup.StartUpRepository
import com.eldenex.android.R
import com.eldenex.await
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import onboarding.LocalDataCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pharmacy.PharmacyCard
import pharmacy.rx.PharmacyFlows
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import stubs.server.StubServer
import featureflag.FeatureFlagSource

/** Pharmacy tiles: a signed-in user without pharmacy enrollment is sent to the session-backed sign-up page. */
@RunWith(RobolectricTestRunner::class)
class PharmacyViewModelTest {
    @Before fun setUp() { StubServer.start(0) }
    @After fun tearDown() { StubServer.stop() }

    @Test
    fun tileOfUnenrolledUserOpensSsoSignUpWithTheSession() {
        val a = SignedInAccounts().apply {
            // Signed in the way the login screen leaves it: the member's session is the current user.
            sessions.setCurrentUser(runBlocking { sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() })
        }
        val model = pharmacyViewModel(a)
        model.rowClickListener.onAccountEvent(PharmacyCard().apply { type = PharmacyCard.CardType.PRESCRIPTION })
        await { model.pharmacySignUpBundleEvent2.value }
        val bundle = model.pharmacySignUpBundleEvent2.value!!
        val sessionId = a.accounts.getStandardSession()!!.blockingFirst().sessionId
        assertEquals(sessionId, bundle.getString("service_token"))
        assertTrue(bundle.getString("url_key")!!.contains("sso-mobile?guId=$sessionId"))
        assertEquals(R.string.title_pharmacy_sign_up, bundle.getInt("title_key"))
    }
}

/** The pharmacy tab's view model as the app's component builds it, over [a]'s signed-in services, with every flag off. */
internal fun pharmacyViewModel(a: SignedInAccounts): PharmacyViewModel {
    val flags = Proxy.newProxyInstance(FeatureFlagRepository::class.java.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
        FlagFlow(PreferenceFlow(flowOf(false), args[0] as FeatureFlag))
    } as FeatureFlagRepository
    return PharmacyViewModel(
        a.accounts, AppInfo(), a.preferences,
        LocalDataCache(a.pickupStores, RxPrescriptionRepository(a.services, RxApiDataManager(a.unused()), a.accounts)),
        a.unused(), ApplicationProvider.getApplicationContext<Application>(),
        RefreshStartUpDetails(a.unused<StartUpRepository>()), EventRelay(), a.unused(),
        PharmacyFlows(a.authStatus, a.authEvents, a.signIn), flags,
        GetPharmacyAuthState(a.unused<CartRemoteSource>()), object : app.logging.EventSink {
            override fun log(aepEventData: analytics2.AnalyticsEvent) {}
        }, a.aep, FeatureFlagSource(flags),
    )
}
