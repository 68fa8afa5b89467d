package com.eldenex.android.refill

import account.auth.Credentials
import android.os.Bundle
import android.widget.TextView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.NavAction
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.MultiActionInteractor
import app.authentication.FakeServer
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.location.AddressProvider
import app.logging.EventSink
import app.refill.RefillSource
import app.refill.rx.RxReviewFragmentInjector
import com.eldenex.android.R
import com.eldenex.android.shop.ScanApp
import com.eldenex.android.shop.ScanHost
import com.eldenex.await
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.core.refill.RefillData
import com.eldenex.core.refill.RefillStatus
import com.eldenex.logic.refill.PharmacyFixtures
import com.eldenex.logic.refill.RxReviewViewModel
import com.eldenex.viewModelFactories
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import featureflag.datastore.DataStoreManagerImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import toolbar.MessageStore
import toolbar.TitleFactory
import featureflag.FeatureFlagSource

/**
 * Job 26 through the review screen: the selected Rx shows as one group of the expandable list, the pickup store's
 * default time fills the pickup day and time, and the refill button sends the refill and opens the receipt with
 * its statuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApp::class)
class RxReviewScreenTest {
    private val server = FakeServer()
    private val fixtures = run {
        runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() }
        PharmacyFixtures()
    }
    private val toolbar = object : MessageStore {
        var state = TitleFactory(userName = "Jane")
        override fun value() = state
        override fun update(value: TitleFactory) { state = value }
        override fun stream(): Observable<TitleFactory> = Observable.just(state)
    }
    private val review = with(fixtures) {
        val flagService = Retrofit.Builder().baseUrl(StubServer.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(FeatureFlagService::class.java)
        val file = File(app.filesDir, "review_screen_flags.preferences_pb")
        val flags = FeatureFlagRepositoryImpl(
            "app-id", "12.9.0", flagService,
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { file }),
            LDClient.init(app, LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        )
        val sink = object : EventSink { override fun log(aepEventData: analytics2.AnalyticsEvent) = Unit }
        RxReviewViewModel(
            services, AndroidSchedulers.mainThread(), PharmacyFixtures.unused<AddressProvider>(), storeManager, preferences,
            RxPrescriptionRepository(services, RxApiDataManager(PharmacyFixtures.unused()), accountManager), accountManager, sink,
            PharmacyFixtures.unused(), toolbar, AepEventForwarder(sink), FeatureFlagSource(flags),
            MultiActionInteractor(PharmacyFixtures.unused<refill.RefillService>()), null
        )
    }

    /** What the graph's fragment component does for this screen: injects it and hands out its view model. */
    private val component = Proxy.newProxyInstance(
        javaClass.classLoader,
        arrayOf(FragmentComponent::class.java, GeneratedComponent::class.java, RxReviewFragmentInjector::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "injectRxReviewFragment" -> Unit
            "getHiltInternalFactoryFactory" -> viewModelFactories(RxReviewViewModel::class.java to { review })
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "RxReviewComponent"
            else -> throw AssertionError("unexpected call ${method.name}")
        }
    } as FragmentComponent

    /** The screens the review opens, as the app's navigation graph would: each navigation is recorded. */
    @Navigator.Name("screen")
    private class Screens : Navigator<NavDestination>() {
        val opened = mutableListOf<Pair<Int, Bundle?>>()
        override fun createDestination() = NavDestination(this)
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
            entries.forEach { state.push(it); opened += it.destination.id to it.arguments }
        }
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun theRefillButtonSendsTheReviewedRxAndOpensTheReceipt() {
        fixtures.storeManager.selectPickupStore(fixtures.storeManager.getStoreByNumber("101").blockingFirst())
        val activity = Robolectric.buildActivity(ScanHost::class.java).setup().get()
        activity.component = component
        val screen = RxReviewFragment()
        screen.arguments = Bundle().apply {
            putParcelable("REFILL_DATA", RefillData().apply {
                pharmacyName = "101"
                prescriptions = ArrayList()
                addPrescription("4401001", "14", null)
            })
            putString("type", RefillSource.HISTORY.type)
            putInt("SCENE_INDEX", 3)
            putBoolean("isUserPrimary", true)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()
        val screens = Screens()
        val navigation = NavHostController(activity).apply {
            navigatorProvider.addNavigator(screens)
            graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
                addDestination(screens.createDestination().apply {
                    id = REVIEW
                    putAction(R.id.action_RxReviewFragment_to_RxReceiptFragment, NavAction(RECEIPT))
                })
                addDestination(screens.createDestination().apply { id = RECEIPT })
                setStartDestination(REVIEW)
            }
        }
        Navigation.setViewNavController(view, navigation)
        val list = view.findViewById<RecyclerView>(R.id.rx_review_recycler_view)
        val refill = view.findViewById<TextView>(R.id.rx_refill_button)
        // The store's pickup time, which the server's default time sets, shows before the tap (the time set before it is now).
        val time = view.findViewById<android.view.View>(R.id.rx_review_date_time_layout)
        await { list.adapter != null && refill.isEnabled && review.store != null && time.visibility == android.view.View.VISIBLE }

        // One group row: the number of Rxs and their numbers.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val group = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", group.findViewById<TextView>(R.id.medicinesize).text.toString())
        assertEquals(" Rx # 4401001", group.findViewById<TextView>(R.id.medicshort).text.toString())
        assertEquals(101, review.store!!.storeNumber)

        refill.performClick()
        await { screens.opened.any { it.first == RECEIPT } }

        val receipt = screens.opened.single { it.first == RECEIPT }.second!!
        val statuses = receipt.getParcelableArrayList<RefillStatus>("KEY_REFILL_STATUSES")!!
        assertTrue(statuses.single().isAvailable)
        assertTrue(statuses.single().orderId!!.startsWith("R"))
        assertEquals("Jane", receipt.getString("uname"))
    }

    private companion object {
        const val REVIEW = 1
        const val RECEIPT = 2
    }
}
