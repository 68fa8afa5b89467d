package com.eldenex.logic.profile

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.auth.interactor.MultiActionInteractor
import app.logging.Reporter
import app.remote.AppSessionManager
import app.analytics.bridge.invokeWith
import cartdata.CartRepositoryImpl
import com.apollographql.apollo3.ApolloClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The shop web page's add-to-cart count (WebviewShopFragment.addToCartHandler -> the web-view view
 * model's cartCount) reaches the cart badge, which follows the cart repository's quantity.
 */
@RunWith(RobolectricTestRunner::class)
class WebShopCartBadgeTest {
    @Test
    fun theWebCartsCountIsWhatTheCartBadgeShows() = runBlocking {
        val reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) { error("no call is made: ${error.name}") }
        }
        val sessions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppSessionManager::class.java)) { _, _, _ ->
            error("no session is read")
        } as AppSessionManager
        val cart = CartRepositoryImpl(
            ApolloClient.Builder().serverUrl("http://localhost:1/graphql").build(),
            RuntimeEnvironment.getApplication(), reporter, sessions
        )
        val cartCount = MultiActionInteractor(cart)

        cartCount.invokeWith(3)
        assertEquals(3, cart.messageEvents.first())
        cartCount.invokeWith(5)
        assertEquals(5, cart.messageEvents.first())
    }
}
