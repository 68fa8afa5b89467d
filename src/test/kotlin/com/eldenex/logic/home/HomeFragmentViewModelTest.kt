package com.eldenex.logic.home

import adapters.IconNavigationAdapter
import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.IconNavigationListener
import com.eldenex.android.R
import com.eldenex.await
import com.eldenex.entity.homehero.IconNavigationItem
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.auth.interactor.SubmitRecordInteractor
import app.auth2.FingerprintCredentialStore
import app.contract.Labeled
import app.core.EventRelay
import app.email.ResourceProvider
import app.logging.EventSink
import app.network3.Environment
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.refill.PickupStoreManager
import app.remote.AppSessionManager
import app.repository.LoginRepository
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.startup.GetStartUpDetails
import app.startup.StartUpRepository
import auth.session.AuthService
import auth.session.SessionStore
import cart.SetCartId
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.database.EldeNexDataBase
import com.eldenex.logic.rest.service.HomeService
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.rest.service.RAService
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.Gson
import data.repository.ApiService
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import onboarding.LocalDataCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import refill.RefillApi
import retrofit2.converter.gson.GsonConverterFactory
import com.eldenex.logic.rest.service.RANSignup
import signup.SignupFlow
import stubs.server.StubServer
import toolbar.MessageStore

/**
 * The home tab's content (the icon navigation and the hero carousel) loads from the content
 * server through HomeFragmentViewModel, with HomeService built the way the app's graph builds its
 * home Retrofit (snake_case Gson on the web base URL).
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentViewModelTest {

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as T

    @Before
    fun startServer() {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        System.setProperty("eldenex.webUrl", StubServer.baseUrl())
        EldeNexDataBase.instance = null
    }

    @After
    fun stopServer() {
        EldeNexDataBase.instance?.close()
        EldeNexDataBase.instance = null
        System.clearProperty("eldenex.baseUrl")
        System.clearProperty("eldenex.webUrl")
        StubServer.stop()
    }

    private fun homeService(): HomeService {
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
        // On a device Retrofit hands callbacks to the main thread; on the JVM it must be told to.
        val app = ApplicationProvider.getApplicationContext<Application>()
        return RetrofitFactory.createRetrofit(
            Environment.fromSettings().eldeNexUrl, OkHttpClient(), GsonConverterFactory.create(gson)
        ).newBuilder().callbackExecutor(ContextCompat.getMainExecutor(app)).build()
            .create(HomeService::class.java)
    }

    private fun viewModel(app: Application): HomeFragmentViewModel {
        val prefs = app.getSharedPreferences("home_test", Context.MODE_PRIVATE)
        val gson = Gson()
        val sessions = unused<AppSessionManager>()
        val services = unused<RAMobileServices>()
        val preferences = PreferenceManager(prefs, gson, SubmitRecordInteractor(sessions), sessions)
        val accounts = AccountManager(
            app, InMartTokenStore(prefs, sessions), services, preferences,
            Schedulers.trampoline(), Schedulers.trampoline(), ResourceProvider(app), ActivityTracker(app),
            LoginRepository(services, unused<Labeled>()), GetStartUpDetails(unused<StartUpRepository>()),
            SetCartId(unused<ApiService>()), sessions, unused<AuthService>(),
        )
        val analytics = AepEventForwarder(unused<EventSink>())
        val cache = LocalDataCache(
            PickupStoreManager(accounts, unused<RANSignup>(), unused<RAService>(), preferences),
            RxPrescriptionRepository(services, RxApiDataManager(unused<RefillApi>()), accounts),
        )
        val signup = SignupFlow(
            GetAuthStatus(sessions),
            AuthEventHandler(AuthEventInteractor(MultiActionInteractor(sessions))),
            SignInOrSignUpInApp(accounts, preferences, services, cache, unused<FingerprintCredentialStore>(), analytics),
        )
        return HomeFragmentViewModel(
            app, homeService(), analytics, unused<MessageStore>(), signup,
            unused<SessionStore>(), unused<AuthService>(), EventRelay<NavigationTarget>(),
        )
    }

    @Test
    fun homeContentLoadsFromTheContentServerAndIsCached() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val model = viewModel(app)

        model.loadHomeData(true)
        await { model.iconNavigationState.value != null && model.carouselState.value != null }

        val icons = model.iconNavigationState.value
        assertNotNull("icon navigation arrives", icons)
        assertTrue(icons!!.iconNavigationList!!.isNotEmpty())
        val carousel = model.carouselState.value
        assertNotNull("carousel arrives", carousel)
        assertTrue(carousel!!.carouselItemsMap!!.containsKey("item0"))
        await { model.loadingState.value == false }
        assertEquals(false, model.loadingState.value)

        // The answers are kept in the home cache for the next start.
        val dao = EldeNexDataBase.instance!!.cacheDao()
        await { dao.getIconNavigation() != null }
        assertEquals(icons.iconNavigationList!!.size, dao.getIconNavigation()!!.iconNavigationList!!.size)
    }

    @Test
    fun withoutRefreshTheCachedContentIsShownWithoutTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val first = viewModel(app)
        first.loadHomeData(true)
        await { first.iconNavigationState.value != null && first.carouselState.value != null }
        await { EldeNexDataBase.instance!!.cacheDao().getCarousel() != null }

        // The content server is gone; a start that does not ask for a refresh reads the cache.
        StubServer.stop()
        val second = viewModel(app)
        second.loadHomeData(false)
        await { second.iconNavigationState.value != null && second.carouselState.value != null }

        assertEquals(first.iconNavigationState.value!!.iconNavigationList!!.size,
            second.iconNavigationState.value!!.iconNavigationList!!.size)
        assertTrue(second.carouselState.value!!.carouselItemsMap!!.containsKey("item0"))
        assertEquals(false, second.loadStarted)
    }

    /**
     * HomeFragment itself injects through the Hilt graph on attach (not in the build yet), so the
     * tiles are shown through the view model and the icon grid adapter the fragment joins.
     */
    @Test
    fun theHomeTilesShowInTheIconGridAndATapHandsOnItsPath() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val model = viewModel(app)
        model.loadHomeData(true)
        await { model.iconNavigationState.value != null }

        val tiles = ArrayList(model.iconNavigationState.value!!.iconNavigationList!!.toSortedMap().values)
        val tapped = mutableListOf<String?>()
        // Android starts the manifest's providers before the app; Robolectric leaves them to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = RecyclerView(activity)
        grid.layoutManager = GridLayoutManager(activity, 2)
        grid.adapter = IconNavigationAdapter(tiles, object : IconNavigationListener {
            override fun onItemSelected(item: IconNavigationItem) {
                tapped += item.iconNavigationPath
            }
        })
        activity.setContentView(grid)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)

        val shown = (0 until grid.childCount).map {
            grid.getChildAt(it).findViewById<TextView>(R.id.icon_navigation_title).text.toString()
        }
        assertEquals(listOf("Refill", "Coupons", "Rewards"), shown)
        grid.getChildAt(1).performClick()
        assertEquals(listOf<String?>("/load-to-card"), tapped)
    }
}
