package app.account2

import account.auth.Credentials
import analytics2.AnalyticsEvent
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.auth.interactor.SubmitRecordInteractor
import app.auth2.FingerprintCredentialStore
import app.authentication.FakeServer
import app.contract.Labeled
import app.email.ResourceProvider
import app.logging.EventSink
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.refill.PickupStoreManager
import app.repository.LoginRepository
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
import kotlinx.coroutines.runBlocking
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import onboarding.LocalDataCache
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import refill.RefillApi
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * The app's account objects as the DI graph joins them, for jane signed in on the stand-in server:
 * her standard session is stored the way AccountManager reads it.
 */
class SignedInAccounts {
    inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as T

    private val server = FakeServer()
    val sessions = server.sessions
    private val session = runBlocking { sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val gson = Gson()
    private val prefs = app.getSharedPreferences("signed_in", Context.MODE_PRIVATE).also {
        val now = System.currentTimeMillis()
        it.edit().putString("USER_SESSION", gson.toJson(Session().apply {
            userName = "jane@example.com"
            sessionId = session.casToken
            startTime = now
            adjustedExpirationTimeStamp = now + 600_000
            expirationTimeStamp = now + 1_200_000
        })).commit()
    }
    private val retrofit = RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
    val services: RAMobileServices = retrofit.create(RAMobileServices::class.java)
    val storeService: RAService = RetrofitFactory.createRetrofit(StubServer.baseUrl() + "services/", OkHttpClient(), GsonConverterFactory.create())
        .create(RAService::class.java)
    val preferences = PreferenceManager(prefs, gson, SubmitRecordInteractor(sessions), sessions)
    val accounts = AccountManager(
        app, InMartTokenStore(prefs, sessions), services, preferences,
        Schedulers.trampoline(), Schedulers.trampoline(), ResourceProvider(app), ActivityTracker(app),
        LoginRepository(services, object : Labeled { override val label = "" }),
        GetStartUpDetails(unused<StartUpRepository>()), SetCartId(unused<ApiService>()), sessions, unused<AuthService>(),
    )
    val events = mutableListOf<AnalyticsEvent>()
    val aep = AepEventForwarder(object : EventSink { override fun log(event: AnalyticsEvent) { events += event } })
    val pickupStores = PickupStoreManager(accounts, retrofit.create(RANSignup::class.java), storeService, preferences)
    val signIn = SignInOrSignUpInApp(
        accounts, preferences, services,
        LocalDataCache(pickupStores, RxPrescriptionRepository(services, RxApiDataManager(unused<RefillApi>()), accounts)),
        unused<FingerprintCredentialStore>(), aep,
    )
    val authStatus = GetAuthStatus(sessions)
    val authEvents = AuthEventHandler(AuthEventInteractor(MultiActionInteractor(sessions)))
}
