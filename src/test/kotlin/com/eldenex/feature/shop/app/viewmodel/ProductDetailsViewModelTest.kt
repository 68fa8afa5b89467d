package com.eldenex.feature.shop.app.viewmodel

import account.auth.AuthIntent
import account.auth.Credentials
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.auth.interceptor.CouponTokenInterceptor
import app.authentication.EldeNexAuthenticationRepository
import app.cart.interactor.AddProductsToCart
import app.cart.interactor.GetDeliveryOptions
import app.contract.Labeled
import featureflag.FeatureFlagUseCase
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import app.logging.Reporter
import app.ui2.LoadState
import app.network3.Environment
import app.productdetails.EnrollInWellnessContinuation
import cartdata.CartRepositoryImpl
import com.apollographql.apollo3.ApolloClient
import com.eldenex.feature.shop.app.viewmodel.clipCoupon as clipCouponOnPage
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.shop.data.rest.service.CouponOfferService
import com.eldenex.feature.shop.data.rest.service.CouponService
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import coupon.repository.EldeNexCouponRepository
import coupon.repository.ShopRepositoryImpl
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shop.interactor.ClipProductCoupon
import shop.interactor.GetProductCoupon
import shop.interactor.GetProductDetails
import stubs.server.StubServer

/** The product page's model (details, shipping terms, coupon, add to cart, clip) against the stand-in server. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProductDetailsViewModelTest {

    private val reporter = object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {}
    }
    private val forwarder = AepEventForwarder(object : EventSink {
        override fun log(aepEventData: AnalyticsEvent) {}
    })
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val flagsFile = File.createTempFile("product-flags", ".preferences_pb").apply { delete() }
    private lateinit var sessions: EldeNexAuthenticationRepository
    private lateinit var cart: CartRepositoryImpl
    private lateinit var productPage: (String) -> ProductDetailsViewModel
    private lateinit var model: ProductDetailsViewModel
    private val events = mutableListOf<ProductDetailsViewModel.UiEvent>()

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val environment = Environment.fromSettings()
        val retrofit = Retrofit.Builder().baseUrl(environment.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
        val apollo = ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql").build()
        val flags = FeatureFlagRepositoryImpl(
            "app", "1", retrofit.create(FeatureFlagService::class.java),
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { flagsFile }),
            LDClient.init(RuntimeEnvironment.getApplication(), LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        )
        sessions = EldeNexAuthenticationRepository(
            RuntimeEnvironment.getApplication(), retrofit.create(AuthenticationService::class.java),
            retrofit.create(UserService::class.java), flags, object : Labeled { override val label = "" }
        )
        cart = CartRepositoryImpl(apollo, RuntimeEnvironment.getApplication(), reporter, sessions)
        val couponRetrofit = retrofit.newBuilder().client(OkHttpClient.Builder().addInterceptor(CouponTokenInterceptor(sessions)).build()).build()
        val coupons = EldeNexCouponRepository(
            retrofit.create(CouponOfferService::class.java), couponRetrofit.create(CouponService::class.java), sessions
        )
        val shop = ShopRepositoryImpl(apollo, environment, flags)
        productPage = { urlKey -> ProductDetailsViewModel(
            SavedStateHandle(mapOf("UrlKey" to urlKey, "CATEGORY_PATH_PART" to "vitamins")),
            FeatureFlagUseCase(flags),
            GetAuthStatus(sessions),
            AuthEventInteractor(MultiActionInteractor(sessions)),
            GetProductDetails(shop, reporter, forwarder),
            GetProductCoupon(coupons, sessions, reporter),
            ClipProductCoupon(coupons, reporter, forwarder),
            AddProductsToCart(cart, reporter, forwarder),
            forwarder,
            GetDeliveryOptions(cart),
        ) }
        model = productPage("vita-plus-multivitamin-100ct")
        scope.launch(Dispatchers.Main) { model.uiEvents.collect { events += it } }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
        scope.cancel()
        flagsFile.delete()
        Dispatchers.resetMain()
    }

    private suspend fun page(until: (ProductDetailsViewModel.UiState.Success) -> Boolean = { true }) = withTimeout(10_000) {
        model.state.first { it is ProductDetailsViewModel.UiState.Success && until(it) } as ProductDetailsViewModel.UiState.Success
    }

    private suspend fun awaitEvents(count: Int) = withTimeout(10_000) { while (events.size < count) delay(20) }

    @Test
    fun aGuestSeesTheProductWithTheShippingTermsAndAddsItToTheCart() = runBlocking {
        val page = page()
        assertEquals("VP-MULTI-100", page.product.sku)
        assertNull(page.session)
        // a guest gets no coupon: the offers need a signed-in user
        assertNull(page.coupon)
        assertEquals(5.99f, page.shippingAmount!!.amount, 0.001f)
        assertEquals(35f, page.freeShippingTotal!!.amount, 0.001f)

        model.addProductToCart(page.product, 2)
        awaitEvents(2)
        assertEquals(
            listOf(ProductDetailsViewModel.UiEvent.AddingToCart(page.product, 2), ProductDetailsViewModel.UiEvent.AddedToCart(page.product, 2)),
            events
        )
        assertEquals(2, cart.getCurrentCart()!!.totalQuantity)
    }

    @Test
    fun enrollingInWellnessAsksTheAuthFlowForTheSignUp() = runBlocking {
        EnrollInWellnessContinuation(model).run()
        val intent = sessions.getSessionScope().replayCache.single()
        assertEquals(AuthIntent.SHOW_WELLNESS_SIGNUP, intent)
        assertTrue(intent.updateUserProfile)
    }

    @Test
    fun aRefusedClipLeavesTheCouponUnclippedAndAnUnknownProductFailsThePage() = runBlocking {
        sessions.setCurrentUser(sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
        page { it.coupon != null }

        // the server knows no offer 9999 and refuses the clip
        model.clipCouponOnPage("9999")
        awaitEvents(2)
        assertEquals(ProductDetailsViewModel.UiEvent.ClippingCoupon("9999"), events[0])
        val failure = events[1] as ProductDetailsViewModel.UiEvent.ClipCouponFailure
        assertEquals("9999", failure.code)
        assertTrue(failure.throwable != null)
        assertFalse(model.uiState.value!!.isClipped)

        val missing = productPage("no-such-product").state
        assertTrue(withTimeout(10_000) { missing.first { it is LoadState.Failure } } is LoadState.Failure)
    }
}
