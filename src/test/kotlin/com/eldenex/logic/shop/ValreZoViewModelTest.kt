package com.eldenex.logic.shop

import app.account2.SignedInAccounts
import app.featureflag.FeatureFlagRepository
import app.offers.model.OfferListener
import app.rewards.bonuscash.AddRewardsAccount
import app.shop.offers.OfferListResponseConsumer
import com.eldenex.await
import com.eldenex.core.shop.Offer
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import com.eldenex.logic.rest.service.DigitalCouponService
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import toolbar.MessageStore

/** Digital coupons on the load-to-card screen: browse sorted (job 51), search (52), clip (53), clipped list (54). */
@RunWith(RobolectricTestRunner::class)
class ValreZoViewModelTest {
    private val viewModel: ValreZoViewModel = SignedInAccounts().run {
        ValreZoViewModel(
            RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
                .create(DigitalCouponService::class.java),
            accounts.tokenStore, accounts, preferences, unused<MessageStore>(), unused<FeatureFlagRepository>(),
            AddRewardsAccount(authStatus, authEvents, signIn), authEvents, aep,
        )
    }

    private val listener = object : OfferListener {
        override fun onOfferIncremented(item: Offer, position: Int) {}
        override fun onOfferDecremented(item: Offer, position: Int) {}
        override fun onDismissed() {}
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun offersAreSortedByTheChosenKeyAndCategoriesFollowTheHeaderAndAll() {
        // No category (its id comes first), sorted by brand (the sort option comes third).
        viewModel.loadSortedOffers(null, 0, "BrandName", null, false)
        val offers = await { viewModel.offersState.value }.offers!!
        assertEquals(listOf("Vita Plus", "Vita Plus", "Glow", "Crunchy"), offers.map { it.brand })
        assertEquals("$3.00 off", offers.first { it.id == 5001L }.code)

        val observer = viewModel.loadCategories().test()
        val categories = await { observer.values().firstOrNull() }
        assertEquals(listOf("AVAILABLE CATEGORIES", "ALL"), categories.take(2).map { it.name })
        assertTrue(categories.size > 2)
    }

    @Test
    fun searchFindsOffersByBrandOrDescription() {
        viewModel.searchOffers("vita")
        val found = await { viewModel.searchState.value }.offers!!
        assertEquals(setOf(5001L, 5004L), found.map { it.id }.toSet())
    }

    @Test
    fun aClippedOfferIsReportedForItsRowAndListedAmongTheClippedOffers() {
        viewModel.clipOffer(Offer().apply { id = 5002 }, 3)
        val result = await { viewModel.clipResults.value }
        assertEquals(true, result.clipped)
        assertEquals(5002L, result.offerId)
        assertEquals(3, result.position)

        viewModel.loadClippedOffers(listener, 0)
        val clipped = await { viewModel.offersListState.value }
        assertEquals(listOf(5002L), clipped.offers!!.map { it.id })
        assertTrue(clipped.offers!!.single().isFeatured)
    }

    @Test
    fun clippingAnUnknownOfferFailsForItsRowAndShowsTheError() {
        viewModel.clipOffer(Offer().apply { id = 9999 }, 1)
        val result = await { viewModel.clipResults.value }
        assertNull(result.clipped)
        assertEquals(1, result.position)
        await { viewModel.errorState.value }
    }

    @Test
    fun aFetchedListOfOffersIsHandedOnOnceAndWhole() {
        val posted = mutableListOf<List<Long>>()
        viewModel.clippedOffersState.observeForever { offers -> posted += offers.map { it.id } }

        OfferListResponseConsumer(viewModel).accept(
            ValreZoResponse(listOf(TOffer().apply { mdid = 5001 }, TOffer().apply { mdid = 5002 }), "SUCCESS")
        )
        assertEquals(listOf(listOf(5001L, 5002L)), posted)
    }
}
