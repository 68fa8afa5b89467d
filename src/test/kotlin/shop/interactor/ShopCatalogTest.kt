package shop.interactor

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.analytics.bridge.AepEventForwarder
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import app.logging.Reporter
import app.network3.Environment
import app.product.ProductSort
import app.product.SortOrder
import com.apollographql.apollo3.ApolloClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import coupon.repository.ShopRepositoryImpl
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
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
import stubs.server.StubServer

/** Product details and catalog search rules (sort, in-stock filter, failures) through the interactors and ShopRepositoryImpl against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShopCatalogTest {

    private val errors = mutableListOf<String>()
    private val reporter = object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {
            errors += error.name
        }
    }
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val forwarder = AepEventForwarder(object : EventSink {
        override fun log(aepEventData: AnalyticsEvent) {
            tracked += aepEventData
        }
    })
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val flagsFile = File.createTempFile("shop-flags", ".preferences_pb").apply { delete() }
    private val store = DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { flagsFile })
    private lateinit var repository: ShopRepositoryImpl

    @Before
    fun setUp() {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val environment = Environment.fromSettings()
        val apollo = ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql").build()
        val flagService = Retrofit.Builder().baseUrl(environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(FeatureFlagService::class.java)
        val ldClient = LDClient.init(
            RuntimeEnvironment.getApplication(), LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0
        )
        val flags = FeatureFlagRepositoryImpl("app", "1", flagService, store, ldClient)
        repository = ShopRepositoryImpl(apollo, environment, flags)
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
        scope.cancel()
        flagsFile.delete()
    }

    @Test
    fun searchReturnsTheMatchingProductsSortedByPrice() = runBlocking {
        val page = SearchProductsInteractor(repository, reporter)
            .executePage(1, SearchProductsInteractor.SearchParams("vita", ProductSort(price = SortOrder.DESC), null))
            .getOrThrow()

        assertTrue(page.data.isNotEmpty())
        assertTrue(page.data.all { it.name.contains("Vita", ignoreCase = true) })
        val prices = page.data.map { it.priceRange.minimum.final.amount }
        assertEquals(prices.sortedDescending(), prices)
        assertEquals(page.totalItems, page.data.first().totalCount)
    }

    @Test
    fun inStockFilterDropsOutOfStockProducts() = runBlocking {
        val all = repository.searchItems("", 50, 1, ProductSort(), null).getOrThrow().data
        store.setBooleanValue(booleanPreferencesKey(FeatureFlag.IN_STOCK_FILTER.id), true)
        val inStock = repository.searchItems("", 50, 1, ProductSort(), null).getOrThrow().data

        assertTrue(inStock.all { it.isInStock() })
        assertEquals(all.filter { it.isInStock() }.map { it.sku }, inStock.map { it.sku })
    }

    @Test
    fun aFailedSearchIsReportedAndReturned() = runBlocking {
        StubServer.stop()
        val result = SearchProductsInteractor(repository, reporter)
            .executePage(1, SearchProductsInteractor.SearchParams("vita", ProductSort(), null))

        assertTrue(result.isFailure)
        assertEquals(1, errors.size)
        assertEquals("graphql_search_Products", errors.single())
    }

    @Test
    fun aFailedSearchWithTheInStockFilterOnIsReportedAndReturned() = runBlocking {
        store.setBooleanValue(booleanPreferencesKey(FeatureFlag.IN_STOCK_FILTER.id), true)
        StubServer.stop()
        val result = SearchProductsInteractor(repository, reporter)
            .executePage(1, SearchProductsInteractor.SearchParams("vita", ProductSort(), null))

        assertTrue(result.isFailure)
        assertEquals(listOf("graphql_search_Products"), errors)
    }

    @Test
    fun productDetailsLoadWithBrandImagesAndRatingAndAreTrackedAsAView() = runBlocking {
        val details = GetProductDetails(repository, reporter, forwarder)
            .invoke(GetProductDetails.Params("vita-plus-multivitamin-100ct", "search"))
            .getOrThrow()

        assertEquals("VP-MULTI-100", details.sku)
        assertEquals(12.99f, details.priceRange.minimum.regular.amount)
        assertEquals(9.99f, details.specialPrice!!.amount)
        assertEquals("Vita Plus", details.manufacturer)
        assertEquals("0 12345 67890 5", details.upc)
        assertEquals("<p>Daily multivitamin for adults.</p>", details.description)
        assertEquals(details.images!!.map { it.position }.sorted(), details.images!!.map { it.position })
        assertTrue(details.fullUrl.endsWith("shop/vita-plus-multivitamin-100ct"))

        val view = tracked.single()
        assertEquals("productview", view.eventName)
        assertTrue(view.evarsMap["eVar216"]!!.startsWith("product;VP-MULTI-100;;9.99;;"))
        assertTrue(view.evarsMap["eVar216"]!!.contains("eVar20=search"))
    }

    @Test
    fun anUnknownProductFailsAndIsReportedWithoutAViewEvent() = runBlocking {
        val result = GetProductDetails(repository, reporter, forwarder)
            .invoke(GetProductDetails.Params("no-such-product", "browse"))

        assertTrue(result.isFailure)
        assertEquals(listOf("graphql_get_product_details"), errors)
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun aReviewWithARatingTheStoreDoesNotOfferIsRefusedBeforeItIsSent() = runBlocking {
        val result = CreateProductReview(repository, reporter)
            .invoke(CreateProductReview.Params("GLOW-CREAM-50", "Cy", "Soft", "Nice.", qualityRating = 0, valueRating = 4))

        assertTrue(result.isFailure)
        assertEquals(listOf("graphql_create_product_review"), errors)
        val reviews = GetProductReviews(repository, reporter).executePage(1, "GLOW-CREAM-50").getOrThrow().data
        assertTrue(reviews.none { it.authorName == "Cy" })
    }

    @Test
    fun aCategoriesPageCarriesTheTotalsOfAllPages() = runBlocking {
        // The shop's two categories, one to a page.
        val page = repository.fetchHistory(1, 1).getOrThrow()

        assertEquals(listOf("Vitamins"), page.data.map { it.name })
        assertEquals(2, page.totalPages)
        assertEquals(2, page.totalItems)
    }
}
