package com.eldenex.android.more

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.account2.SignedInAccounts
import app.core.EventRelay
import app.di.BaseFragment
import app.featureflag.FeatureFlagRepository
import app.featureflag.repository.FlagFlow
import app.featureflag.repository.PreferenceFlow
import app.injection.MoreFragmentInjector
import app.profile.RatingPreferences
import com.eldenex.android.R
import com.eldenex.android.shop.ScanApp
import com.eldenex.await
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.core.profile.Settings
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.more.MoreViewModel
import com.google.gson.Gson
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.eldenex.android.RAApplication
import messagestore.InMemoryMessageStore
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import onboarding.LocalDataCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import stubs.server.StubServer

/**
 * The More tab through MoreFragment as the graph injects it: the confirmed sign-out
 * ends jane's session at the stand-in server and tells her she is signed out; the Settings
 * entry takes her, signed in, to the settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApp::class, qualifiers = "w411dp-h900dp")
class MoreTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val files = TemporaryFolder()

    private val app = SignedInAccounts()
    /** The rating preferences' store (the flu-shot prompt count among them). */
    private val ratings by lazy { PreferenceDataStoreFactory.create { files.newFile("rating.preferences_pb").also { it.delete() } } }
    private val context = org.robolectric.RuntimeEnvironment.getApplication() as Application
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
        FlagFlow(PreferenceFlow(flowOf(true), args[0] as FeatureFlag))
    } as FeatureFlagRepository
    private val viewModel = MoreViewModel(
        app.accounts, app.preferences,
        LocalDataCache(app.pickupStores, RxPrescriptionRepository(app.services, RxApiDataManager(app.unused()), app.accounts)),
        context, InMemoryMessageStore(), EventRelay<NavigationTarget>(), app.authStatus, app.signIn, app.authEvents, flags, app.aep,
    )

    /** What the graph's fragment component does for the More screen: injects it and hands out its view model. */
    private val component = Proxy.newProxyInstance(
        javaClass.classLoader,
        arrayOf(FragmentComponent::class.java, GeneratedComponent::class.java, MoreFragmentInjector::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "inject" -> inject(args[0] as MoreFragment)
            "getHiltInternalFactoryFactory" -> factories()
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "MoreComponent"
            else -> throw AssertionError("unexpected call ${method.name}")
        }
    } as FragmentComponent

    private fun inject(screen: MoreFragment) {
        fun set(name: String, value: Any) = BaseFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.set(screen, value)
        set("brand", galrira.NetworkModule.provideColorTheme(null, context))
        set("imageLoader", coil.ImageLoader(context))
        screen.raPreferenceManager = app.preferences
        screen.accountManager = app.accounts
        screen.helper = RatingPreferences(context, ratings)
    }

    /** The view-model component: hands out the screen's view model. */
    private val models = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(MoreViewModel::class.java to Provider { viewModel })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }
    private val keys = mapOf<Class<*>, Boolean>(MoreViewModel::class.java to true)

    private fun factories(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(keys, models) as DefaultViewModelFactories.InternalFactoryFactory

    private companion object {
        /** The settings screen's destination id in the test's graph. */
        const val SETTINGS_SCREEN = 1001
    }

    @After
    fun stop() = StubServer.stop()

    /** The More tab as the start destination of a navigation host, as the tab bar shows it. */
    private fun openMoreTab(): NavHostFragment {
        val activity = Robolectric.buildActivity(MoreHost::class.java).setup().get()
        activity.fragments = component
        activity.keys = keys
        activity.models = models
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navigators = host.navController.navigatorProvider
        val more = navigators.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = R.id.moreFragment
            setClassName(MoreFragment::class.java.name)
        }
        // The settings screen stands in as a plain destination: only the way there is under test.
        val settings = navigators.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = SETTINGS_SCREEN
            setClassName(Fragment::class.java.name)
        }
        more.putAction(R.id.action_MoreFragment_to_SettingsViewFragment, androidx.navigation.NavAction(SETTINGS_SCREEN))
        host.navController.graph = NavGraph(navigators.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(more)
            addDestination(settings)
            setStartDestination(R.id.moreFragment)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun settingsEntryOpensTheSettingsScreenForASignedInUser() {
        app.preferences.prefs.edit()
            .putString("USER_SETTINGS", Gson().toJson(Settings().apply { userName = "jane@example.com"; isLoggedIn = true })).commit()
        val host = openMoreTab()

        compose.onNodeWithText("Settings").performClick()
        assertEquals(SETTINGS_SCREEN, await { host.navController.currentDestination?.id?.takeIf { it != R.id.moreFragment } })
    }

    /** Whether the stand-in server still accepts this session token. */
    private fun serverAccepts(token: String): Boolean = OkHttpClient().newCall(
        Request.Builder().url(StubServer.baseUrl() + "digital/account/user-info")
            .post(FormBody.Builder().add("serviceToken", token).build()).build()
    ).execute().use { it.isSuccessful }

    /**
     * Job 17: the confirmed sign-out ends the session at the server and in the app, and clears what the app
     * kept for the member (the refill statuses of the process, the flu-shot prompt count).
     */
    @Test
    fun confirmedSignOutEndsTheSessionAtTheServer() {
        app.preferences.prefs.edit()
            .putString("USER_SETTINGS", Gson().toJson(Settings().apply { userName = "jane@example.com"; isLoggedIn = true })).commit()
        val token = app.accounts.getStandardSession()!!.blockingFirst().sessionId!!
        assertTrue(serverAccepts(token))
        val fluCount = intPreferencesKey("Flucount")
        runBlocking { ratings.edit { it[fluCount] = 2 } }
        RAApplication.refillStatuses = arrayListOf(null)
        openMoreTab()

        compose.onNodeWithText("Sign out").performClick()
        val dialog = await { ShadowDialog.getLatestDialog() }
        dialog.findViewById<android.view.View>(R.id.alert_btn_positive).performClick()

        assertEquals("You are signed out.", await { ShadowToast.getTextOfLatestToast() })
        assertEquals(false, viewModel.isLoading.value)
        assertTrue(app.events.any { it.eventName == "app:logout button tap" })
        assertEquals(false, serverAccepts(token))
        assertFalse(app.accounts.isLoggedIn())
        assertNull(RAApplication.refillStatuses)
        assertEquals(0, await { runBlocking { ratings.data.first()[fluCount] }.takeIf { it == 0 } })
    }

    /** A screen's loader shown twice before its load ended (home's content asked for again at resume) goes with one dismiss. */
    @Test
    fun aLoaderShownTwiceGoesWithOneDismiss() {
        val screen = openMoreTab().childFragmentManager.fragments.single() as BaseFragment<*>
        screen.showProgressDialog()
        screen.showProgressDialog()
        screen.dismissProgressDialog()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** Job 87: a link entry opens its page outside the app, tagged as coming from the More tab. */
    @Test
    fun scheduleAVaccineOpensTheSchedulerPageInTheBrowser() {
        openMoreTab()
        compose.onNodeWithText("Schedule a vaccine").performClick()
        val opened = await { shadowOf(context).nextStartedActivity }
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith("https://www.pharmacy.example/pharmacy/scheduler") && "more_tab" in opened.dataString!!)
    }
}

/**
 * The tab's host activity as the graph's activity component serves it: fragment components for its
 * screens, and the view-model factories that Compose content asks the activity for.
 */
class MoreHost : FragmentActivity(), GeneratedComponentManager<Any> {
    lateinit var fragments: FragmentComponent
    lateinit var keys: Map<Class<*>, Boolean>
    lateinit var models: ViewModelComponentBuilder

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build() = fragments
        }
        override fun getViewModelKeys() = keys
        override fun getViewModelComponentBuilder() = models
    }
}
