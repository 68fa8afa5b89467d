package com.eldenex.feature.shop.app.viewmodel

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.analytics.bridge.AepEventForwarder
import app.cart.interactor.AddProductsToCart
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.forms.ReviewForm
import app.logging.EventSink
import app.logging.Reporter
import app.network3.Environment
import app.product.ProductSort
import com.apollographql.apollo3.ApolloClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.shop.app.navigation.navtype.CategoryNav
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import coupon.repository.ShopRepositoryImpl
import data.repository.ApiService
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shop.interactor.CreateProductReview
import shop.interactor.GetProductReviews
import shop.interactor.GetShopCategories
import shop.interactor.SearchProductsInteractor
import shop.interactor.SubCategoriesInteractor
import stubs.server.StubServer

/** The shop screens' view models, as the screens drive them, against the stand-in server. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ShopViewModelsTest {

    private val main = UnconfinedTestDispatcher()
    private val reporter = object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {}
    }
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val forwarder = AepEventForwarder(object : EventSink {
        override fun log(aepEventData: AnalyticsEvent) {
            tracked += aepEventData
        }
    })
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val flagsFile = File.createTempFile("shop-vm-flags", ".preferences_pb").apply { delete() }
    private lateinit var repository: ShopRepositoryImpl

    @Before
    fun setUp() {
        Dispatchers.setMain(main)
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val environment = Environment.fromSettings()
        val apollo = ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql").build()
        val flagService = Retrofit.Builder().baseUrl(environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(FeatureFlagService::class.java)
        val store = DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { flagsFile })
        val ldClient = LDClient.init(
            RuntimeEnvironment.getApplication(), LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0
        )
        repository = ShopRepositoryImpl(apollo, environment, FeatureFlagRepositoryImpl("app", "1", flagService, store, ldClient))
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
        scope.cancel()
        flagsFile.delete()
        Dispatchers.resetMain()
    }

    private fun searchViewModel(state: SavedStateHandle) = CatalogSearchResultViewModel(
        SearchProductsInteractor(repository, reporter),
        SubCategoriesInteractor(repository, reporter),
        AddProductsToCart(unusedCart(), reporter, forwarder),
        state,
        forwarder
    )

    /** The cart is not reached by these jobs: any call on it fails the test. */
    private fun unusedCart() = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        throw AssertionError("cart called: ${method.name}")
    } as ApiService

    private suspend fun <T : Any> loaded(pages: Flow<PagingData<T>>, key: (T) -> Any): List<T> {
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<T>() {
                override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)
                override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main,
            Dispatchers.Main
        )
        val job = scope.launch(Dispatchers.Main) { pages.collectLatest { differ.submitData(it) } }
        try {
            withTimeout(10_000) { while (differ.itemCount == 0) delay(20) }
            return differ.snapshot().items
        } finally {
            job.cancel()
        }
    }

    @Test
    fun searchingByKeywordListsTheMatchingProducts() = runBlocking {
        val model = searchViewModel(SavedStateHandle())

        model.performSearch("omega", ProductSort(), null)

        val products = loaded(model.uiState.value.products!!) { it.sku }
        assertEquals(listOf("VP-OMEGA-180"), products.map { it.sku })
        assertEquals("omega", model.uiState.value.search.query)
    }

    @Test
    fun openingACategoryListsItsProductsAndSubCategoriesAndTracksTheView() = runBlocking {
        val vitamins = CategoryNav("Mw==", "Vitamins", "vitamins", "vitamins", null)
        val model = searchViewModel(SavedStateHandle(mapOf("category_info" to vitamins)))

        main.scheduler.advanceTimeBy(301)
        withTimeout(10_000) { while (model.uiState.value.subCategories == null) delay(20) }
        assertEquals(listOf("Omega-3"), model.uiState.value.subCategories!!.map { it.name })
        withTimeout(10_000) { while (model.uiState.value.products == null) delay(20) }
        val products = loaded(model.uiState.value.products!!) { it.sku }
        assertEquals(setOf("VP-MULTI-100", "VP-OMEGA-180"), products.map { it.sku }.toSet())

        model.trackCategoryView(model.uiState.value.parentCategory, "")
        assertEquals("app:shop:Vitamins", tracked.single().evarsMap["eVar1"])
    }

    @Test
    fun shopHomeListsTheShopCategories() = runBlocking {
        val categories = loaded(ShopHomeViewModel(GetShopCategories(repository, reporter)).products) { it.uid }
        assertEquals(listOf("Vitamins", "Skin care"), categories.map { it.name })
    }

    @Test
    fun aSubmittedReviewIsListedWithTheProductsReviews() = runBlocking {
        val state = SavedStateHandle(mapOf("SKU" to "GLOW-CREAM-50"))
        val form = ProductReviewFormViewModel(state, CreateProductReview(repository, reporter))
        val events = mutableListOf<ProductReviewFormViewModel.FormEvent>()
        val collecting = scope.launch(Dispatchers.Main) { form.eventFlow.collect { events += it } }

        SubmitReviewCoroutine(form, ReviewForm("Cy", "Soft skin", "Light and quick to sink in.", 4, 5))()
        withTimeout(10_000) { while (events.size < 2) delay(20) }
        collecting.cancel()
        assertEquals(
            listOf(ProductReviewFormViewModel.FormEvent.Dismissed, ProductReviewFormViewModel.FormEvent.Submitted),
            events
        )

        val reviews = loaded(ProductReviewsViewModel(GetProductReviews(repository, reporter), state).reviews) { it.title }
        val review = reviews.single { it.authorName == "Cy" }
        assertEquals("Soft skin", review.title)
    }
}
