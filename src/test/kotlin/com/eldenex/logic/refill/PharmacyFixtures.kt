package com.eldenex.logic.refill

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountManager
import app.auth.interactor.SubmitRecordInteractor
import app.contract.Labeled
import app.email.ResourceProvider
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.refill.PickupStoreManager
import app.remote.AppSessionManager
import app.repository.LoginRepository
import app.startup.GetStartUpDetails
import app.startup.StartUpRepository
import auth.session.AuthService
import cart.SetCartId
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.rest.service.RANSignup
import com.eldenex.logic.rest.service.RAService
import com.google.gson.Gson
import data.repository.ApiService
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The pharmacy screens' collaborators as the app builds them, against the stand-in server; parts a test does not reach refuse calls. */
class PharmacyFixtures {
    val app: Application = ApplicationProvider.getApplicationContext()
    val prefs = app.getSharedPreferences("pharmacy_test", Context.MODE_PRIVATE)
    val sessions = unused<AppSessionManager>()
    val preferences = PreferenceManager(prefs, Gson(), SubmitRecordInteractor(sessions), sessions)
    val tokens = InMartTokenStore(prefs, sessions)
    val services: RAMobileServices = RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
        .create(RAMobileServices::class.java)
    val accountManager = AccountManager(
        app, tokens, services, preferences, Schedulers.trampoline(), Schedulers.trampoline(), ResourceProvider(app),
        ActivityTracker(app), LoginRepository(services, unused<Labeled>()), GetStartUpDetails(unused<StartUpRepository>()),
        SetCartId(unused<ApiService>()), sessions, unused<AuthService>()
    )
    // The store services sit under the web address's services/ path, as the app's store Retrofit puts them.
    private val storeRetrofit = RetrofitFactory.createRetrofit(StubServer.baseUrl() + "services/", OkHttpClient(), GsonConverterFactory.create())
    val storeManager = PickupStoreManager(accountManager, storeRetrofit.create(RANSignup::class.java), storeRetrofit.create(RAService::class.java), preferences)

    companion object {
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("unexpected call ${m.name}")
        } as T
    }
}
