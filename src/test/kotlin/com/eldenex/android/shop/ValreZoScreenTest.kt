package com.eldenex.android.shop

import account.auth.Credentials
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account2.SignedInAccounts
import app.featureflag.FeatureFlagRepository
import app.rewards.bonuscash.AddRewardsAccount
import app.valrezo.ValreZoFragmentInjector
import com.eldenex.android.R
import com.eldenex.await
import com.eldenex.logic.rest.service.DigitalCouponService
import com.eldenex.logic.shop.ValreZoViewModel
import com.eldenex.viewModelFactories
import com.squareup.picasso.Picasso
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.runBlocking
import messagestore.InMemoryMessageStore
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * The coupons tab (jobs 51 and 53 through the screen): it opens on the offers list with the stand-in
 * server's coupons as cards, and a card's clip button clips that coupon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApp::class)
class ValreZoScreenTest {
    private val signedIn = SignedInAccounts()
    private val viewModel = signedIn.run {
        ValreZoViewModel(
            RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
                .create(DigitalCouponService::class.java),
            accounts.tokenStore, accounts, preferences, InMemoryMessageStore(), unused<FeatureFlagRepository>(),
            AddRewardsAccount(authStatus, authEvents, signIn), authEvents, aep,
        )
    }

    /** What the graph's fragment component does for the coupons screen: injects it and hands out its view model. */
    inner class CouponsComponent : FragmentComponent, GeneratedComponent, ValreZoFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectValreZoFragment(baseValreZoFragment: ValreZoFragment) {
            baseValreZoFragment.accountManager = signedIn.accounts
            baseValreZoFragment.picasso = Picasso.Builder(baseValreZoFragment.requireContext()).build()
        }

        override fun getHiltInternalFactoryFactory() = viewModelFactories(ValreZoViewModel::class.java to { viewModel })
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun theCouponsTabListsTheServersOffersAndAClipButtonClipsOne() {
        // Jane is signed in and a rewards member, so her clip button clips at once.
        signedIn.sessions.setCurrentUser(runBlocking {
            signedIn.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow()
        }.copy(isEnrolledInWellness = true))
        val activity = Robolectric.buildActivity(ScanHost::class.java).setup().get()
        activity.component = CouponsComponent()
        val fragment = ValreZoFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list: RecyclerView = fragment.listBinding!!.weeklyRecyclerView
        await { list.adapter!!.itemCount.takeIf { it > 0 } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val titles = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        }
        assertEquals(1, fragment.binding!!.tabLayout.selectedTabPosition)
        assertEquals(viewModel.offersState.value!!.offers!!.map { it.brand }, titles)

        val first = viewModel.offersState.value!!.offers!!.first()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.count).performClick()
        val clip = await { viewModel.clipResults.value }
        assertEquals(first.id, clip.offerId)
        assertEquals(true, clip.clipped)
    }
}
