package com.eldenex.feature.rewards.fragment

import account.auth.Credentials
import analytics2.AnalyticsEvent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.analytics.bridge.AepEventForwarder
import app.authentication.FakeServer
import app.config2.ConverterModule
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import app.reward.repository.RewardRepositoryImpl
import app.sheet.SheetDialogFragment
import coil.ImageLoader
import com.eldenex.android.R
import com.eldenex.android.shop.ScanApp
import com.eldenex.android.shop.ScanHost
import com.eldenex.await
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.reward.data.rest.RewardService
import com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel
import com.eldenex.feature.rewards.viewmodel.RewardsFragmentViewModel
import com.eldenex.viewModelFactories
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import featureflag.FeatureFlagUseCase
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import reward.interactor.GetPointsTransactionHistory
import reward.interactor.GetPointsTransactionHistoryDetails
import rewards2.BarcodeBottomSheet
import rewards2.BarcodeBottomSheetInjector
import rewards2.PlaceholderScreen
import rewards2.PlaceholderScreenInjector
import rewards2.RewardsFragmentEntryPoint
import rewards2.RewardsFragmentInjector
import stubs.server.StubServer

/**
 * The compose rewards tab: once its feature flags are read it sends its screen-view event, and with
 * the weekly ad flag on (its default) the weekly ad link sends the link event and opens the store
 * selector; the member card's links open their sheets (barcode, auto-conversion settings, points history).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApp::class)
class RewardsScreenTest {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
    private val events = mutableListOf<AnalyticsEvent>()
    private val viewModel = RewardsFragmentViewModel(
        FeatureFlagUseCase(
            FeatureFlagRepositoryImpl(
                "app-id", "12.9.0",
                Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(GsonConverterFactory.create()).build()
                    .create(FeatureFlagService::class.java),
                DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { file }),
                LDClient.init(RuntimeEnvironment.getApplication(), LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
            ),
        ),
        AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { events += aepEventData } })
    )

    /** What the graph's fragment component does for the tab: injects it and hands out its view model. */
    inner class RewardsComponent : FragmentComponent, GeneratedComponent, RewardsFragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
        BarcodeBottomSheetInjector, RewardsFragmentInjector, PlaceholderScreenInjector {
        private val context = RuntimeEnvironment.getApplication()
        override fun injectRewardsEntry(fragment: RewardsFragment) {
            fragment.brand = galrira.NetworkModule.provideColorTheme(null, context)
            fragment.imageLoader = ImageLoader(context)
        }

        private fun injectSheet(sheet: SheetDialogFragment) {
            sheet.brand = galrira.NetworkModule.provideColorTheme(null, context)
            sheet.imageLoader = ImageLoader(context)
        }

        override fun injectBarcodeBottomSheet(barcodeBottomSheet: BarcodeBottomSheet) = injectSheet(barcodeBottomSheet)
        override fun injectRewardsFragment(fragment: AutoConversionBottomSheet) = injectSheet(fragment)
        override fun injectAddToListSheet(fragment: PlaceholderScreen) {
            fragment.brand = galrira.NetworkModule.provideColorTheme(null, context)
            fragment.imageLoader = ImageLoader(context)
        }

        override fun getHiltInternalFactoryFactory() = viewModelFactories(RewardsFragmentViewModel::class.java to { viewModel }, PointsHistoryViewModel::class.java to { pointsHistory })
    }

    @After
    fun stop() {
        scope.cancel()
        file.delete()
        StubServer.stop()
    }

    private lateinit var pointsHistory: PointsHistoryViewModel

    /** The points history's view model on the signed-in member's loyalty account at the stand-in server. */
    private fun pointsHistoryAtTheServer(): PointsHistoryViewModel {
        val server = FakeServer()
        server.sessions.setCurrentUser(runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() })
        val retrofit = server.retrofit.newBuilder().apply { converterFactories().clear() }
            .addConverterFactory(ConverterModule.provideGsonConverterFactory(null)).build()
        val repository = RewardRepositoryImpl(server.sessions, retrofit.create(RewardService::class.java))
        val forwarder = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        return PointsHistoryViewModel(GetPointsTransactionHistory(repository, forwarder), GetPointsTransactionHistoryDetails(repository))
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /** The node that handles a click on [text] (the text itself or the button around it), once it is shown. */
    private fun clickable(view: View, text: String): SemanticsNode = await {
        var node = composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.find(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node
    }

    private fun nodeOf(view: View, text: String): SemanticsNode = await { composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.find(text) }

    /** Clicks [text] through its click action, or, for a text that takes taps only (ClickableText), with a tap on it. */
    private fun click(view: View, text: String) {
        val target = nodeOf(view, text)
        val onClick = generateSequence(target) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
        if (onClick != null) {
            onClick.action!!.invoke()
        } else {
            val root = composeRoot(view)!!.view
            val at = target.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether [text] comes up in the sheet that [sheet] finds, waiting for the sheet and its content. */
    private fun shows(sheet: () -> Fragment?, text: String) =
        runCatching { await { sheet()?.view?.let { composeRoot(it) }?.semanticsOwner?.unmergedRootSemanticsNode?.find(text) } }.isSuccess

    /** The graph's host with the rewards tab opened in it. */
    private fun openTheTab(): NavHostFragment {
        val controller = Robolectric.buildActivity(ScanHost::class.java).setup()
        val activity = controller.get()
        activity.component = RewardsComponent()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navigators = host.navController.navigatorProvider
        val fragments = navigators.getNavigator(FragmentNavigator::class.java)
        host.navController.graph = NavGraph(navigators.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(fragments.createDestination().apply {
                id = REWARDS
                setClassName(RewardsFragment::class.java.name)
                putAction(R.id.action_rewardsFragment_to_storeSelectorFragment, NavAction(R.id.weekly_ads_graph))
            })
            addDestination(fragments.createDestination().apply { id = R.id.weekly_ads_graph; setClassName(Fragment::class.java.name) })
            setStartDestination(REWARDS)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun theWeeklyAdLinkOpensTheStoreSelector() {
        val host = openTheTab()
        val screen = host.childFragmentManager.primaryNavigationFragment!!

        val weeklyAd = clickable(screen.requireView(), "Weekly ad")
        assertEquals(listOf("state"), events.map { it.eventName })
        assertEquals("rewards", events[0].evarsMap["pageName"])

        weeklyAd.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("linktracking", events.last().eventName)
        assertEquals(R.id.weekly_ads_graph, host.navController.currentDestination!!.id)
    }

    @Test
    fun theRewardsCardLinkShowsTheMembersBarcode() {
        val screen = openTheTab().childFragmentManager.primaryNavigationFragment!!
        click(screen.requireView(), "View rewards card")
        val barcode = { screen.childFragmentManager.fragments.filterIsInstance<BarcodeBottomSheet>().singleOrNull() }
        assertTrue("the barcode sheet with the card's number", shows(barcode, "EC753SF57373"))
    }

    @Test
    fun theEditSettingsLinkOpensTheAutoConversionSettingsToUpdate() {
        val screen = openTheTab().childFragmentManager.primaryNavigationFragment!!
        click(screen.requireView(), "Edit settings")
        val settings = { screen.childFragmentManager.fragments.filterIsInstance<AutoConversionBottomSheet>().singleOrNull() }
        assertTrue("the auto-conversion sheet in its update form", shows(settings, "Update auto-conversion settings"))
    }

    @Test
    fun theMyPointsCardOpensThePointsHistory() {
        pointsHistory = pointsHistoryAtTheServer()
        val host = openTheTab()
        click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "See points activity")
        val history = { host.childFragmentManager.fragments.filterIsInstance<PlaceholderScreen>().singleOrNull() }
        // The member's available points at the stand-in server head the history.
        assertTrue("the points history with the server's points", shows(history, "1250"))
    }

    private companion object {
        const val REWARDS = 1
    }
}
