package app.main.presentation.shop

import account.auth.Credentials
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Bundle
import app.account2.SignedInAccounts
import app.featureflag.FeatureFlagRepository
import app.logging.Reporter
import app.network3.Environment
import com.apollographql.apollo3.ApolloClient
import com.eldenex.await
import coupon.repository.ShopRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.interactor.GetShopCategories
import stubs.server.StubServer

/** The legacy shop's presenter against the stand-in server, with the screen's calls recorded. */
@RunWith(RobolectricTestRunner::class)
class ShopPresenterTest {
    private val app = SignedInAccounts()
    private val opened = mutableListOf<String>()
    private var cards: List<CardData>? = null
    private var tap: ((CardData) -> Unit)? = null

    private val view = object : ShopView {
        override fun setCardData(dataList: List<CardData>, cardPresenter: (CardData) -> Unit) {
            cards = dataList
            tap = cardPresenter
        }
        override fun openCardFlow(bundle: Bundle?) { opened += "card flow ${bundle?.getString("uid")}" }
        override fun showLoyaltyDialog(bundle: Bundle?) { opened += "loyalty dialog ${bundle?.getString("uid")}" }
        override fun requestCameraPermission(bundle: Bundle?) { opened += "camera" }
        override fun onLoyaltyEvent(bundle: Bundle?) { opened += "loyalty" }
        override fun onRefreshRequested(bundle: Bundle?) { opened += "refresh" }
        override fun openRewards(bundle: Bundle?) { opened += "rewards" }
        override fun navigateToCheckout(bundle: Bundle?) { opened += "checkout" }
        override fun navigateToHome() { opened += "home" }
    }

    @After
    fun tearDown() {
        System.clearProperty("eldenex.baseUrl")
    }

    @Test
    fun aCategoryCardOpensLoad2CardForALoyaltyMemberAndAsksAnyoneElseToEnrolFirst() {
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val apollo = ApolloClient.Builder().serverUrl("${Environment.fromSettings().baseUrl}graphql").build()
        val reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        }
        val presenter = ShopPresenter(GetShopCategories(ShopRepositoryImpl(apollo, Environment.fromSettings(), app.unused<FeatureFlagRepository>()), reporter), app.accounts)

        presenter.attachView(view)
        val card = await { cards?.firstOrNull() }
        tap!!(card)
        app.sessions.setCurrentUser(runBlocking { app.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() })
        tap!!(card)

        val uid = card.category.uid
        assertEquals(listOf("loyalty dialog $uid", "card flow $uid"), opened)
        presenter.detachView()
    }
}
