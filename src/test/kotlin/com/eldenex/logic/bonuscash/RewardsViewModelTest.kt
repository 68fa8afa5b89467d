package com.eldenex.logic.bonuscash

import account.auth.Credentials
import analytics2.AnalyticsEvent
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.TrackEventForwarder
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.auth.interactor.SubmitRecordInteractor
import app.auth2.FingerprintCredentialStore
import app.authentication.FakeServer
import app.contract.Labeled
import app.core.AppInfo
import app.email.ResourceProvider
import app.featureflag.FeatureFlagRepository
import app.logging.EventSink
import app.logging.Reporter
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.refill.PickupStoreManager
import app.repository.LoginRepository
import app.repository.RewardsRepository
import app.rewards.bonuscash.AddRewardsAccount
import app.rewards.bonuscash.SessionConsumer
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.startup.GetStartUpDetails
import app.startup.StartUpRepository
import auth.session.AuthService
import cart.SetCartId
import com.eldenex.core.signup.Session
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.rest.service.RANSignup
import com.eldenex.logic.rest.service.RAService
import com.google.gson.Gson
import data.repository.ApiService
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import onboarding.LocalDataCache
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import refill.RefillApi
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import toolbar.MessageStore

/** Points and bonus-cash balance (job 44) and converting points to bonus cash (job 45) on the rewards tab. */
@RunWith(RobolectricTestRunner::class)
class RewardsViewModelTest {
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as T

    private val server = FakeServer()
    private val session = runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() }

    private val viewModel: RewardsViewModel = run {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("rewards_test", Context.MODE_PRIVATE)
        val gson = Gson()
        val now = System.currentTimeMillis()
        prefs.edit().putString("USER_SESSION", gson.toJson(Session().apply {
            userName = "jane@example.com"
            sessionId = session.casToken
            startTime = now
            adjustedExpirationTimeStamp = now + 600_000
            expirationTimeStamp = now + 1_200_000
        })).commit()
        val retrofit = RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
        val services = retrofit.create(RAMobileServices::class.java)
        val sessions = server.sessions
        val preferences = PreferenceManager(prefs, gson, SubmitRecordInteractor(sessions), sessions)
        val accounts = AccountManager(
            app, InMartTokenStore(prefs, sessions), services, preferences,
            Schedulers.trampoline(), Schedulers.trampoline(), ResourceProvider(app), ActivityTracker(app),
            LoginRepository(services, object : Labeled { override val label = "" }),
            GetStartUpDetails(unused<StartUpRepository>()), SetCartId(unused<ApiService>()), sessions, unused<AuthService>(),
        )
        val aep = AepEventForwarder(object : EventSink { override fun log(event: AnalyticsEvent) {} })
        val signIn = SignInOrSignUpInApp(
            accounts, preferences, services,
            LocalDataCache(
                PickupStoreManager(accounts, retrofit.create(RANSignup::class.java), retrofit.create(RAService::class.java), preferences),
                RxPrescriptionRepository(services, RxApiDataManager(unused<RefillApi>()), accounts),
            ),
            unused<FingerprintCredentialStore>(), aep,
        )
        RewardsViewModel(
            accounts, preferences, AppInfo(), services, RewardsRepository(services),
            TrackEventForwarder(unused<Reporter>()), unused<MessageStore>(), unused<FeatureFlagRepository>(),
            AddRewardsAccount(GetAuthStatus(sessions), AuthEventHandler(AuthEventInteractor(MultiActionInteractor(sessions))), signIn),
            aep,
        )
    }

    @After
    fun stop() = StubServer.stop()

    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        error("no value")
    }

    private fun convert(points: Int) = viewModel.accountManager.getStandardSession()!!
        .subscribe(SessionConsumer<Session>(viewModel, points)) { throw it }

    @Test
    fun balanceIsShownAndWholeThousandsOfPointsAreConverted() {
        viewModel.loadBonusCashDetails()
        assertEquals("$6.00", await { viewModel.balance.value }.bonusCash)

        convert(2000)
        assertEquals("$4.00", await { viewModel.statusText.value })
        assertEquals(750, viewModel.convertResult.value!!.wellnessPoints)
        assertEquals(false, viewModel.loading.value)

        viewModel.loadBonusCashDetails()
        await { viewModel.balance.value?.takeIf { it.bonusCash == "$10.00" } }
    }

    @Test
    fun tooFewPointsAreRefusedAndTheErrorIsShown() {
        convert(500)
        val error = await { viewModel.errorEvent.value }
        assertTrue(error is HttpException && error.code() == 400)
        assertEquals(false, viewModel.loading.value)
    }
}
