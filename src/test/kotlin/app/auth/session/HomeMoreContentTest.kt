package app.auth.session

import android.app.Application
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.logging.EventSink
import app.network3.Environment
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetParameters
import com.adobe.marketing.mobile.TargetRequest
import com.eldenex.await
import com.eldenex.logic.home.HomeMoreViewModel
import com.eldenex.logic.rest.service.MoreCategoryServices
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Bundle
import app.fragments.support.BundleContentReaders
import app.fragments.support.BundleExtras
import com.eldenex.entity.home.more.feature_categories.FeaturedCategory
import com.eldenex.entity.home.more.just4u.ContentTilecategory
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * Job 4: the home "more" sections (recommended for you, featured categories, just for you) load
 * the way HomeMoreFragment starts them: a Target request whose callback publishes the recommended
 * option and chains the featured categories, which chain Just For You, from the content server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMoreContentTest {

    @Before
    fun startServer() {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        System.setProperty("eldenex.webUrl", StubServer.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty("eldenex.baseUrl")
        System.clearProperty("eldenex.webUrl")
        StubServer.stop()
    }

    // Built like the graph's home Retrofit (snake_case Gson on the web base URL).
    private fun viewModel(baseUrl: String = Environment.fromSettings().eldeNexUrl): HomeMoreViewModel {
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val services = RetrofitFactory.createRetrofit(baseUrl, OkHttpClient(), GsonConverterFactory.create(gson))
            .newBuilder().callbackExecutor(ContextCompat.getMainExecutor(app)).build()
            .create(MoreCategoryServices::class.java)
        return HomeMoreViewModel(services, AepEventForwarder(object : EventSink {
            override fun log(aepEventData: AnalyticsEvent) {}
        }))
    }

    private fun awaitLoaded(viewModel: HomeMoreViewModel) {
        await { viewModel.loading.value == false }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun requestRecommendations(viewModel: HomeMoreViewModel, defaultContent: String) {
        viewModel.loading.value = true
        Target.retrieveLocationContent(
            mutableListOf(TargetRequest("home_screen_recs_mbox", TargetParameters.Builder().build(),
                defaultContent, TargetContentCallback(viewModel))),
            TargetParameters.Builder().build()
        )
    }

    @Test
    fun sectionsLoadFromTheContentServer() {
        val viewModel = viewModel()
        requestRecommendations(viewModel,
            """{"type":"json","item":[{"product_name":"Vitamin C","product_pageUrl":"/shop/vitamin-c"}]}""")
        awaitLoaded(viewModel)

        assertEquals("Vitamin C", viewModel.recommendedOptions.value!!.items!!.single().productName)
        val categories = viewModel.featureCategories.value!!
        assertEquals("/shop", categories.featuredCategoriesLinkPath)
        assertEquals(listOf("Vitamins", "Skin care"), categories.featuredCategories!!.map { it.title })
        val tiles = viewModel.contentTiles.value!!
        assertEquals("/just-for-you", tiles.contentTileLinkPath)
        assertEquals(listOf("Cold and flu season", "Save on vitamins"), tiles.contentTilecategories!!.map { it.title })
        assertNull(viewModel.errorsView.value)
    }

    /** Target's default content is no offer: the recommended section is hidden, the rest still loads. */
    @Test
    fun defaultContentHidesRecommendations() {
        val viewModel = viewModel()
        requestRecommendations(viewModel, "defaultContent")
        awaitLoaded(viewModel)

        assertNull(viewModel.recommendedOptions.value)
        assertNotNull(viewModel.contentTiles.value)
    }

    /** A page fragment reads its entries back from the list its pager adapter stored (typed getters, API 33+). */
    @Test
    fun pageContentIsReadBackAsTheStoredList() {
        val category = FeaturedCategory().apply { title = "Vitamins" }
        val tile = ContentTilecategory().apply { title = "Cold and flu season" }
        val bundle = Bundle().apply { putSerializable("page_content", arrayListOf(category)) }
        assertEquals(listOf("Vitamins"), (BundleContentReaders.getPageContent(bundle) as List<*>).map { (it as FeaturedCategory).title })
        bundle.putSerializable("page_content", arrayListOf(tile))
        assertEquals(listOf("Cold and flu season"), (BundleExtras.getPageContent(bundle) as List<*>).map { (it as ContentTilecategory).title })
    }

    /** A failed featured-categories request is reported, and Just For You is still asked for. */
    @Test
    fun failedRequestsReportAndEndLoading() {
        val viewModel = viewModel("http://127.0.0.1:1/")
        requestRecommendations(viewModel, "defaultContent")
        awaitLoaded(viewModel)

        assertFalse(viewModel.loading.value!!)
        assertNotNull(viewModel.errorsView.value)
        assertNull(viewModel.featureCategories.value)
    }
}
