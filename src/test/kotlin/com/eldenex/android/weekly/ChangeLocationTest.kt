package com.eldenex.android.weekly

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.GetAuthToken
import app.auth.interactor.MultiActionInteractor
import app.authentication.FakeServer
import app.logging.Reporter
import app.reward.repository.EldeNexCouponRepository
import com.eldenex.android.R
import com.eldenex.android.shop.ScanApp
import com.eldenex.android.shop.ScanHost
import com.eldenex.await
import com.eldenex.feature.reward.data.rest.CouponService
import com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel
import com.eldenex.logic.rest.service.FlyerService
import com.eldenex.viewModelFactories
import com.squareup.picasso.Picasso
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import injectors.ChangeLocationComponent
import java.time.Duration
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.converter.gson.GsonConverterFactory
import reward.interactor.ClipProductCoupon
import reward.interactor.GetClippedCoupons
import stubs.server.StubServer

/**
 * Job 58, changing the weekly ad's location: the screen opens with the ZIP code it is given, its
 * flyers come from the flyer service (the stand-in server) into the list, the search is reported
 * with the first flyer, and with a known ZIP code the screen goes back on its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApp::class)
class ChangeLocationTest {
    private val viewModel = FakeServer().sessions.let { sessions ->
        // The fake server runs the stand-in server; the flyer service is its flyer route.
        val retrofit = RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
        val coupons = EldeNexCouponRepository(retrofit.create(CouponService::class.java))
        val reporter = AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        })
        WeeklyAdViewModel(
            ClipProductCoupon(coupons), GetClippedCoupons(coupons, reporter), MultiActionInteractor(sessions),
            "ad-key", "staging", GetAuthStatus(sessions), GetAuthToken(sessions), retrofit.create(FlyerService::class.java),
        )
    }

    /** What the graph's fragment component does for the screen: injects it and hands out its view model. */
    inner class LocationComponent : FragmentComponent, GeneratedComponent, ChangeLocationComponent, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectChangeLocationFragment(fragment: ChangeLocationFragment) {
            fragment.picasso = Picasso.Builder(fragment.requireContext()).build()
        }

        override fun getHiltInternalFactoryFactory() = viewModelFactories(WeeklyAdViewModel::class.java to { viewModel })
    }

    @After
    fun stop() = StubServer.stop()

    private val controller = Robolectric.buildActivity(ScanHost::class.java).setup()

    /** The screen on top of the weekly ad in a navigation host, opened with [zipcode]. */
    private fun open(zipcode: String): Pair<NavHostFragment, ChangeLocationFragment> {
        val activity = controller.get()
        activity.component = LocationComponent()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navigators = host.navController.navigatorProvider
        val fragments = navigators.getNavigator(FragmentNavigator::class.java)
        host.navController.graph = NavGraph(navigators.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(fragments.createDestination().apply { id = WEEKLY_AD; setClassName(Fragment::class.java.name) })
            addDestination(fragments.createDestination().apply { id = CHANGE_LOCATION; setClassName(ChangeLocationFragment::class.java.name) })
            setStartDestination(WEEKLY_AD)
        }
        host.navController.navigate(CHANGE_LOCATION, Bundle().apply { putString("zipcode", zipcode) })
        shadowOf(Looper.getMainLooper()).idle()
        return host to host.childFragmentManager.primaryNavigationFragment as ChangeLocationFragment
    }

    @Test
    fun theGivenZipCodesFlyersAreListedAndTheScreenGoesBack() {
        val (host, screen) = open("10001")
        val view = screen.requireView()
        assertEquals("10001", view.findViewById<TextView>(R.id.zipcodeText).text.toString())

        // Coming back to the screen with a ZIP code query refreshes its flyers.
        screen.zipcodeQuery = "10001"
        controller.pause().resume()
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        await { list.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(listOf(5001L, 5002L), viewModel.dataLive.value!!.data!!.array!!.map { it.id })
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("This Week's Deals", list.getChildAt(0).findViewById<TextView>(R.id.flyerName).text.toString())
        val search = viewModel.analytics.value!!
        assertEquals("app:zip code search", search.eventName)
        assertEquals("https://flyers.example.com/5001.sfml", search.evarsMap["eVar53"])

        // Half a second after it opened with a known ZIP code, the screen goes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(WEEKLY_AD, host.navController.currentDestination!!.id)
    }

    @Test
    fun aRefusedFlyerRequestIsShownAsAnErrorAndTheScreenStays() {
        val (host, screen) = open("")
        screen.zipcodeQuery = "any"
        controller.pause().resume()

        // Without a ZIP code the flyer service refuses the request.
        val alert = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(alert.findViewById<TextView>(android.R.id.message).text.contains("400"))
        assertEquals(0, screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(CHANGE_LOCATION, host.navController.currentDestination!!.id)
    }

    /** A status update on the screen lays its flyer grid out in as many columns as weekly_column_count says. */
    @Test
    fun aStatusUpdateSetsTheGridsColumns() {
        val (_, screen) = open("")
        screen.layoutManager!!.spanCount = 7

        viewModel.statusData.value = Unit

        assertEquals(screen.resources.getInteger(R.integer.weekly_column_count), screen.layoutManager!!.spanCount)
    }

    private companion object {
        const val WEEKLY_AD = 1
        const val CHANGE_LOCATION = 2
    }
}
