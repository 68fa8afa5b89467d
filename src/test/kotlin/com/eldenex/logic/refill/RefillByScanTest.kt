package com.eldenex.logic.refill

import account.auth.Credentials
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.SubmitRecordInteractor
import app.authentication.FakeServer
import app.contract.Labeled
import app.core.AppInfo
import app.core.EventRelay
import app.email.ResourceProvider
import app.logging.EventSink
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.refill.PickupStoreManager
import app.refill.RefillRequestMapper
import app.refill.RefillResponseMapper2
import app.remote.AppSessionManager
import app.repository.LoginRepository
import app.startup.GetStartUpDetails
import app.startup.StartUpRepository
import auth.session.AuthService
import cart.SetCartId
import com.eldenex.core.refill.RefillData
import com.eldenex.core.refill.RefillStatus
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.rest.service.RANSignup
import com.eldenex.logic.rest.service.RAService
import com.google.gson.Gson
import data.repository.ApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import location.AddressRepository
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Refill by scanning Rx labels: labels collected for the pickup store, then sent as one refill order. */
@RunWith(RobolectricTestRunner::class)
class RefillByScanTest {
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("unexpected call ${m.name}")
    } as T

    private val server = FakeServer()
    private val viewModel = run {
        runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("refill_scan", Context.MODE_PRIVATE)
        val retrofit = RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
        val services = retrofit.create(RAMobileServices::class.java)
        val sessions = unused<AppSessionManager>()
        val preferences = PreferenceManager(prefs, Gson(), SubmitRecordInteractor(sessions), sessions)
        val accountManager = AccountManager(
            app, InMartTokenStore(prefs, sessions), services, preferences, Schedulers.trampoline(), Schedulers.trampoline(),
            ResourceProvider(app), ActivityTracker(app), LoginRepository(services, unused<Labeled>()),
            GetStartUpDetails(unused<StartUpRepository>()), SetCartId(unused<ApiService>()), sessions, unused<AuthService>()
        )
        // The store services sit under the web address's services/ path, as the app's store Retrofit puts them.
        val storeRetrofit = RetrofitFactory.createRetrofit(StubServer.baseUrl() + "services/", OkHttpClient(), GsonConverterFactory.create())
        val storeManager = PickupStoreManager(accountManager, storeRetrofit.create(RANSignup::class.java), storeRetrofit.create(RAService::class.java), preferences)
        val sink = object : EventSink { override fun log(aepEventData: analytics2.AnalyticsEvent) = Unit }
        RefillViewModel(
            services, Schedulers.trampoline(), Schedulers.trampoline(), unused<AddressRepository>(), storeManager, accountManager,
            sink, sessions, AppInfo(), unused(), EventRelay<NavigationTarget>(), AepEventForwarder(sink)
        ).apply { store = storeManager.getStoreByNumber("101").blockingFirst() }
    }

    @After
    fun stop() = StubServer.stop()

    /** What the scan screen does with the collected labels: one refill request, one status a label. */
    private fun submit(refill: RefillData): List<RefillStatus?> = Observable.just(refill)
        .flatMap(RefillRequestMapper<RefillData, Observable<com.eldenex.entity.response.RefillPrescriptionsResponse>>(viewModel))
        .flatMap(RefillResponseMapper2(viewModel))
        .blockingFirst()

    @Test
    fun scannedLabelBecomesARefillOrderAtThePickupStore() {
        viewModel.loadRefill("001014401001")
        assertEquals("1", viewModel.scanCount.value)

        val statuses = submit(viewModel.scannedRefills["001014401001"]!!)

        val status = statuses.single()!!
        assertTrue(status.isAvailable)
        assertTrue(status.orderId!!.startsWith("R"))
        assertEquals("Rx # 4401001", status.storePhone)
    }

    @Test
    fun labelThatCannotBeRefilledComesBackUnavailable() {
        viewModel.loadRefill("001014401002")
        val status = submit(viewModel.scannedRefills["001014401002"]!!).single()!!
        assertFalse(status.isAvailable)
        assertEquals("This prescription cannot be refilled", status.orderId)
    }

    @Test
    fun expiredOrRefusedSessionAsksForSignInAgain() {
        assertTrue(viewModel.handleHttpError(HttpException(retrofit2.Response.error<Any>(401, okhttp3.ResponseBody.create(null, "")))))
        assertTrue(viewModel.openAuthentication.value != null)
        assertFalse(viewModel.handleHttpError(IllegalStateException("other")))
    }
}
