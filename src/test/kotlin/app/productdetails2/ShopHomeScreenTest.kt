package app.productdetails2

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.Reporter
import app.network3.Environment
import app.product.ShopProduct
import com.apollographql.apollo3.ApolloClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.shop.app.viewmodel.ShopHomeViewModel
import com.eldenex.settle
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shop.interactor.GetShopCategories
import stubs.server.StubServer

/** The shop tab's start screen: the server's categories fill the grid, and a tapped card opens its category. */
@RunWith(RobolectricTestRunner::class)
class ShopHomeScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val flagsFile = File.createTempFile("shop-home-flags", ".preferences_pb").apply { delete() }
    private val reporter = object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {}
    }
    private lateinit var repository: ShopRepositoryImpl

    @Before
    fun setUp() {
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
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theServersCategoriesFillTheGridAndATappedCardOpensItsCategory() {
        val opened = mutableListOf<ShopProduct>()
        compose.setContent {
            ShopHomeScreen(model = ShopHomeViewModel(GetShopCategories(repository, reporter)), onItemClick = { opened += it })
        }

        compose.settle { shown("Skin care") }
        compose.onNodeWithText("Vitamins").performClick()
        compose.waitForIdle()

        assertEquals(listOf("vitamins"), opened.map { it.urlKey })
        assertEquals(true, shown("Search all products"))
    }
}
