package com.eldenex.feature.rewards.fragment

import analytics2.AnalyticsEvent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.analytics.bridge.AepEventForwarder
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import coil.ImageLoader
import com.eldenex.android.R
import com.eldenex.android.shop.ScanApp
import com.eldenex.android.shop.ScanHost
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.rewards.viewmodel.RewardsFragmentViewModel
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import featureflag.FeatureFlagUseCase
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rewards2.RewardsFragmentEntryPoint

/**
 * The compose rewards tab: once its feature flags are read it sends its screen-view event, and with
 * the weekly ad flag on (its default) the weekly ad link sends the link event and opens the store
 * selector.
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
    inner class RewardsComponent : FragmentComponent, GeneratedComponent, RewardsFragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectRewardsEntry(fragment: RewardsFragment) {
            val context = RuntimeEnvironment.getApplication()
            fragment.brand = galrira.NetworkModule.provideColorTheme(null, context)
            fragment.imageLoader = ImageLoader(context)
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val models = object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                        mapOf(RewardsFragmentViewModel::class.java to Provider<ViewModel> { viewModel })
                    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
                }
            }
            return DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single()
                .apply { isAccessible = true }
                .newInstance(mapOf(RewardsFragmentViewModel::class.java to true), models) as DefaultViewModelFactories.InternalFactoryFactory
        }
    }

    @After
    fun stop() {
        scope.cancel()
        file.delete()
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
    private fun clickable(view: View, text: String): SemanticsNode {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            var node = composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.find(text)
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            if (node != null) return node
            Thread.sleep(25)
        }
        error("no '$text' on the screen")
    }

    @Test
    fun theWeeklyAdLinkOpensTheStoreSelector() {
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
        val screen = host.childFragmentManager.primaryNavigationFragment!!

        val weeklyAd = clickable(screen.requireView(), "Weekly ad")
        assertEquals(listOf("state"), events.map { it.eventName })
        assertEquals("rewards", events[0].evarsMap["pageName"])

        weeklyAd.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("linktracking", events.last().eventName)
        assertEquals(R.id.weekly_ads_graph, host.navController.currentDestination!!.id)
    }

    private companion object {
        const val REWARDS = 1
    }
}
