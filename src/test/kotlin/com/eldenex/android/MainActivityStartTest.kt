package com.eldenex.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.onAllNodesWithText
import com.eldenex.feature.shop.app.fragment.ShopFragment
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import app.core.AppInfo
import app.ui2.AppLinks
import app.ui2.Brand
import app.cart.totalQuantity
import app.medication.EnrollmentStatus
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import app.datastore.setValue
import app.datastore.getValue
import app.preferences.PreferenceKeys
import android.Manifest
import android.app.AlertDialog
import com.eldenex.android.onboarding.OnboardingFragment
import com.eldenex.android.onboarding.OnboardingPageFragment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import app.authentication.getNow
import app.di.EldeNexComponent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.eldenex.android.home.HomeFragment
import com.eldenex.android.home.MainFragment
import com.eldenex.android.pharmacy.CareRemindersFragment
import com.eldenex.android.pharmacy.PharmacyFragment
import com.eldenex.android.home.LocationAccessFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.cart2.Cart
import app.format.yearOptions
import androidx.compose.ui.test.onNodeWithContentDescription
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import app.network3.Environment
import app.localstore.HiltLocalStoreFragment
import app.localstore.HiltStoreDetailsFragment
import app.repository.RxLinkedAccountsRepositoryImpl
import com.eldenex.logic.rest.service.RAMobileServices
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import android.hardware.Camera
import app.barcode.scanner.CameraSource
import app.barcode.scanner.writeBarcodePicture
import com.google.zxing.BarcodeFormat
import org.junit.rules.TemporaryFolder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView
import stubs.vision.PictureFrames
import java.time.Duration

/**
 * The start: the launcher's MainActivity comes up through the Hilt graph (app/di), its MainFragment holds the tabs,
 * and the home tab shows the hero carousel that the content server (here the stand-in) sends. From there the bottom
 * bar, deep links and pushes reach the other tabs' screens through the tabs' graph (res/xml/nav_tabs.xml).
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [MainActivityStartTest.DeviceGeocoder::class])
class MainActivityStartTest {

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Robolectric empties the main looper's queue after each test. Compose's UI dispatcher (AndroidUiDispatcher.Main, one
     * a JVM) posts itself there and posts again only once that post has run: dropped, it never runs again, and with it the
     * snapshot manager's notices of state written outside composition (a later test's tab badge never showed). The compose
     * rule's ending makes such a post; this rule, around it, runs it while the looper still holds it.
     */
    @get:Rule(order = 0)
    val composesLastPost = object : org.junit.rules.ExternalResource() {
        override fun after() = shadowOf(Looper.getMainLooper()).idle()
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The app's DI graph, whose providers the tests read the app's own stores from. */
    private val component get() = (app as app.di.InjectableApplication).generatedComponent() as EldeNexComponent

    @get:Rule
    val files = TemporaryFolder()

    @Before
    fun startServer() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // A fresh process has not handled location access yet; the flag is static and outlives a test in this JVM.
        RAApplication.isLocationAccessHandled = false
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        System.setProperty("eldenex.webUrl", StubServer.baseUrl())
    }

    @After
    fun stopServer() {
        StubServer.stop()
    }

    /**
     * Starts MainActivity. The graph starts at the splash (res/xml/nav_main.xml); with [onboardingSeen] the onboarding
     * flags are set first, in the app's DataStore and preferences as an earlier start's onboarding page leaves them, and
     * the start waits for the splash to hand on to MainFragment.
     */
    private fun launch(
        intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!,
        onboardingSeen: Boolean = true,
    ): ActivityController<MainActivity> {
        StartApp.retrofitOnTheMainThread()
        StartApp.startContentProviders(app)
        if (onboardingSeen) {
            runBlocking { component.dataStoreProvider.get().setValue(PreferenceKeys.isOnboardingSeen, true) }
            EldeNexComponent.createSessionRepository(component).prefs.edit().putBoolean("onboarding_seen", true).commit()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClassName(app, MainActivity::class.java.name)).setup()
        if (onboardingSeen) assertNotNull("the splash hands on to MainFragment", await { activity.attached<MainFragment>() })
        return activity
    }

    /** Runs the app [seconds] by its clock, and 20 s at least by the wall clock (a loaded machine runs the server slowly), until [value] gives one. */
    private fun <T> await(seconds: Int = 30, value: () -> T?): T? {
        val deadline = System.nanoTime() + 20_000_000_000
        var rounds = 0
        while (rounds++ < seconds * 2 || System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private inline fun <reified F : Fragment> ActivityController<MainActivity>.attached(): F? =
        allFragments(get().supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isAdded }

    @Test
    fun launcherOpensTheHomeTabWithTheServersCarousel() {
        val activity = launch().get()

        val title = await { findText(activity.window.decorView, "Flu shots are here") }
        val fragments = allFragments(activity.supportFragmentManager)
        assertTrue(fragments.any { it is MainFragment })
        assertTrue(fragments.any { it is HomeFragment && it.isAdded })
        assertNotNull("the carousel's title from the server", title)
    }

    /**
     * Jobs 3 and 5: a home tile hands the path the server gives it on as a deep link; the coupons tile's bare path
     * opens the coupons screen through the app's own link for that path, where the signed-out shopper browses the
     * offers without an error, and no loader is left over them for the taps of jobs 51-54.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun homeCouponsTileOpensTheCouponsScreen() {
        val activity = launch()
        openTheCouponsTile(activity)
        val coupons = await { activity.attached<com.eldenex.android.shop.ValreZoFragment>() }!!
        assertNotNull("the offers, no loader showing", await { coupons.listBinding?.weeklyRecyclerView?.takeIf { it.isShown && it.childCount > 0 && noLoaderShowing() } })
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing })
    }

    /** Job 3: back in the app after it went to the background once, a home tile still hands its path on as a deep link. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun homeCouponsTileOpensTheCouponsScreenAfterTheAppComesBack() {
        val activity = launch()
        activity.pause().stop()
        activity.restart().resume()
        openTheCouponsTile(activity)
        assertNotNull(await { activity.attached<com.eldenex.android.shop.ValreZoFragment>() })
    }

    /** The home tab's Coupons tile (the home tab shown): the coupons screen. */
    private fun openTheCouponsTile(activity: ActivityController<MainActivity>) {
        val tile = await { activity.attached<HomeFragment>()?.takeIf { it.isResumed }?.view?.let { findText(it, "Coupons") } }!!
        (tile.parent as View).performClick()
    }

    /**
     * Jobs 1 and 2: the first start goes from the splash to the onboarding pages while MainActivity asks for the
     * location permission; the pages lead to the home tab, and the next start of the member who signed in and chose to
     * stay signed in goes from the splash straight home with the session kept, asking for the location no more.
     */
    @Test
    fun firstStartGoesThroughTheOnboardingPagesAndTheLocationRequestToHomeAndTheNextStartStraightHome() {
        val first = launch(onboardingSeen = false)
        val onboarding = await { first.attached<OnboardingFragment>() }!!

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            await { shadowOf(first.get()).lastRequestedPermission }!!.requestedPermissions.toList()
        )

        fun nextButton(): TextView? {
            val shown = onboarding.binding?.pager?.currentItem ?: return null
            val page = onboarding.childFragmentManager.fragments.filterIsInstance<OnboardingPageFragment>()
                .firstOrNull { it.arguments?.getInt("onb_page_number") == shown && it.view != null }
            return page?.view?.findViewById(R.id.onb_next_button)
        }
        for (page in 1..3) {
            await { nextButton() }!!.performClick()
            assertNotNull(await { onboarding.binding?.pager?.currentItem?.takeIf { it == page } })
        }
        val getStarted = await { nextButton() }!!
        assertEquals("Get started", getStarted.text.toString())
        getStarted.performClick()
        assertNotNull("the home screen after the pages", await { first.attached<HomeFragment>() })
        val main = first.attached<MainFragment>()!!
        signInThroughTheSheet(first, main, "jane@example.com", "Secret123")
        // "Keep me signed in" in the app settings keeps the session valid past this start.
        openTheMoreRow(first, "Settings")
        compose.onNodeWithText(app.getString(R.string.app_settings_label)).performClick()
        assertNotNull(await { first.attached<com.eldenex.android.more.AppSettingsFragment>() })
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        assertNotNull(await { true.takeIf { main.accountManager.authenticationRepository.isSessionValid() } })
        first.pause().stop().destroy()

        ShadowAlertDialog.reset()
        val next = launch(onboardingSeen = false)
        val home = await { next.attached<MainFragment>() }
        assertNotNull("the next start goes home", home)
        assertEquals(null, next.attached<OnboardingFragment>())
        assertEquals("once onboarding is seen a start asks for no location", null, ShadowAlertDialog.getLatestAlertDialog())
        assertTrue("the member's valid session is resumed", home!!.accountManager.isLoggedIn())
    }

    /**
     * Job 7: start-up details that disable the app bring the update prompt up at the start, with no button to put it
     * off; its update button opens the app's store page.
     */
    @Test
    fun aDisabledAppsStartShowsTheUpdatePromptWhoseButtonOpensTheStorePage() {
        restartTheServerWith { it.replace("\"appDisabled\": null", "\"appDisabled\": \"Y\"") }
        val activity = launch()

        val prompt = await {
            ShadowDialog.getShownDialogs().lastOrNull { findText(it.window!!.decorView, app.getString(R.string.loyalty_update_app)) != null }
        }!!
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.alert_btn_negative).visibility)
        prompt.findViewById<View>(R.id.alert_btn_positive).performClick()
        val started = generateSequence { shadowOf(activity.get()).nextStartedActivity }.map { it.data.toString() }.toList()
        assertTrue(started.toString(), "market://details?id=${app.packageName}" in started)
    }

    /** Restarts the stand-in server on a copy of its data whose seed.json [change] rewrites, and points the app at it. */
    private fun restartTheServerWith(change: (String) -> String) {
        val data = files.newFolder("stub_data").toPath()
        for (name in listOf("seed.json", "schema.graphqls")) java.nio.file.Files.copy(java.nio.file.Path.of("stubs/data", name), data.resolve(name))
        val seed = data.resolve("seed.json")
        java.nio.file.Files.writeString(seed, change(java.nio.file.Files.readString(seed)))
        System.setProperty("stubs.data", data.toString())
        try { StubServer.start(0) } finally { System.clearProperty("stubs.data") }
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        System.setProperty("eldenex.webUrl", StubServer.baseUrl())
    }

    /**
     * Job 15: a session that runs out at the server (the stand-in's session lifetime, here 30 s) asks the member to sign
     * in again: the Rewards tab's calls (through AccountManager's stored session) bring one prompt, whose OK opens the
     * sign-in sheet with nothing over it; the sheet refuses a wrong password and signs her in with a new session at the
     * server, and Home, Rewards and More show no prompt; her next session's expiry, met by the care reminders (through
     * the session manager's), prompts once again.
     */
    @Test
    fun aCallWithAnExpiredSessionAsksToSignInAgainAndItsOkOpensTheSignInSheet() {
        restartTheServerWith { it.replace("\"sessionMinutes\": 30", "\"sessionMinutes\": 0.5") }
        val activity = launch()
        val main = activity.attached<MainFragment>()!!
        signInThroughTheSheet(activity, main, "jane@example.com", "Secret123")
        val sessions = main.accountManager.authenticationRepository
        val expired = sessions.getCurrentUser()!!
        val stored = main.accountManager.sessionStorage
        // Past the lifetime of her session at the server, as both the session manager and AccountManager hold it.
        fun runsOut() = assertNotNull(await(360) { Unit.takeIf { getNow() > maxOf(sessions.getCurrentUser()!!.expiration.standard, stored.getUserSession().blockingFirst().expirationTimeStamp!!) } })
        fun prompts() = ShadowDialog.getShownDialogs().filter { it.isShowing && findText(it.window!!.decorView, app.getString(R.string.error_msg_session_expiry)) != null }
        fun prompt() = await {
            compose.mainClock.advanceTimeBy(200)
            prompts().singleOrNull()
        }
        runsOut()
        compose.mainClock.autoAdvance = false // the sign-in's loading animation may still run (see openThePharmacyTab)
        compose.onNode(hasText("Rewards") and hasClickAction()).performClick()
        prompt()!!.findViewById<View>(R.id.alert_btn_positive).performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        compose.mainClock.autoAdvance = true
        enterTheSheetsCredentials("jane@example.com", "Wrong-password")
        assertNotNull("the refusal", await { compose.onAllNodesWithText("The username or password you entered is incorrect.").fetchSemanticsNodes().firstOrNull() })
        assertEquals("nothing opens over the sheet", emptyList<android.app.Dialog>(), prompts())
        compose.onNodeWithText("Password").performTextReplacement("Secret123")
        compose.onAllNodesWithText("Sign in").filter(hasClickAction()).onLast().performClick()
        theSignInSheetCloses(activity)
        val session = sessions.getCurrentUser()!!
        assertTrue("a new session", session.casToken != expired.casToken)
        assertEquals(session.casToken, stored.getUserSession().blockingFirst().sessionId)
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Home").performClick()
        assertNotNull(await { activity.attached<HomeFragment>()?.takeIf { it.isResumed } })
        assertEquals(emptyList<android.app.Dialog>(), prompts())
        compose.onNode(hasText("Rewards") and hasClickAction()).performClick()
        assertNotNull("her points from the server", await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodesWithText("2,750", substring = true).fetchSemanticsNodes().firstOrNull()
        })
        assertEquals(emptyList<android.app.Dialog>(), prompts())
        compose.onNode(hasText("More") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.MoreFragment>()?.takeIf { it.isResumed } })
        assertEquals(emptyList<android.app.Dialog>(), prompts())

        runsOut()
        tapThePharmacyTile(activity, app.getString(R.string.pharma_care_reminders_title)) {
            activity.attached<CareRemindersFragment>() ?: activity.attached<PharmacyFragment>()?.takeIf { prompts().isNotEmpty() }
        }
        prompt()!!.findViewById<View>(R.id.alert_btn_positive).performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        assertEquals(emptyList<android.app.Dialog>(), prompts())
    }

    /** Job 56: the weekly-ad link's store selector finds a ZIP's stores, and a store's card opens that store's ad. */
    @Test
    fun weeklyAdLinkFindsAZipsStoresAndAStoresCardOpensItsAd() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("eldenex://app/weekly-ad")))
        assertNotNull(await { activity.attached<com.eldenex.feature.rewards.fragment.StoreSelectorFragment>() })

        compose.onNode(hasSetTextAction()).performTextInput("10001")
        val field = activity.get().window.decorView.findFocus()
        field.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!.performEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        assertNotNull(await { compose.onAllNodesWithText("350 W 34th St").fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText("350 W 34th St").performClick()
        val ad = await { activity.attached<com.eldenex.feature.rewards.fragment.WeeklyAdFragment>() }!!
        assertEquals("101", ad.requireArguments().getString("storeId"))
        // The ad's screen shows a spinner until its state is ready: its frames are advanced by hand.
        val page = await {
            compose.mainClock.advanceTimeBy(200)
            allViews(ad.requireView()).filterIsInstance<android.webkit.WebView>().firstOrNull()
        }!!
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("store 101"))
    }

    @Test
    fun bottomBarTabsOpenThePharmacyShopRewardsAndMoreScreens() {
        val activity = launch()

        compose.onNode(hasText("Pharmacy") and hasClickAction()).performClick()
        assertNotNull("the pharmacy tab's screen", await { activity.attached<PharmacyFragment>() })

        compose.onNodeWithText("Shop").performClick()
        assertNotNull("the Shop tab's screen", await { activity.attached<ShopFragment>() })

        compose.onNode(hasText("Rewards") and hasClickAction()).performClick()
        assertNotNull("the rewards tab's screen", await { activity.attached<com.eldenex.android.rewards.RewardsFragment>() })

        compose.onNode(hasText("More") and hasClickAction()).performClick()
        assertNotNull("the More tab's screen", await { activity.attached<com.eldenex.android.more.MoreFragment>() })
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Info"))
        compose.onNodeWithText("Info").performClick()
        assertNotNull("the More tab's info screen", await { activity.attached<com.eldenex.android.more.InfoFragment>() })
    }

    /** Jobs 44-45 from the tab: a signed-in member's Rewards tab shows her points from the server, and Convert converts them there. */
    @Test
    fun rewardsTabShowsTheMembersPointsFromTheServerAndConvertsThem() {
        val activity = openJanesRewardsTab()
        // The card's lower rows lie past this small screen's edge, so the button's click is run as its action.
        compose.onNode(hasText("Convert") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // Her level's whole thousands (2,000 points) become $4.00 of bonus cash at the server; 750 points are left.
        assertNotNull(await { findText(activity.get().window.decorView, "You converted your points to \$4.00 bonus cash.") })
        assertEquals(750, activity.attached<com.eldenex.android.rewards.RewardsFragment>()!!.viewModel.convertPointsData!!.wellnessPoints)
    }

    /**
     * Job 49 from the tab: the member's points card opens her points activity and her bonus cash card her bonus cash
     * activity, each with her transactions from the stand-in server.
     */
    @Test
    fun rewardsTabsPointsAndBonusCashCardsOpenTheMembersHistoriesFromTheServer() {
        val activity = openJanesRewardsTab()
        compose.onNodeWithText("See points activity").performClick()
        val points = await { activity.attached<rewards2.PlaceholderScreen>() }!!
        // Her available points head the history, and her one capture date shows the same 1250.
        assertNotNull("her points history", await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodesWithText("1250").fetchSemanticsNodes().takeIf { it.size == 2 }
        })
        points.requireDialog().cancel()

        compose.onNodeWithText("See bonus cash activity").performClick()
        assertNotNull(await { activity.attached<rewards2.EmptyStateSheet>() })
        // Her available bonus cash is the $4.00 of one points conversion.
        assertNotNull("her bonus cash history", await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodesWithText("Available bonus cash: ").fetchSemanticsNodes().firstOrNull()
        })
        assertNotNull(compose.onAllNodesWithText("\$4.00").fetchSemanticsNodes().firstOrNull())
    }

    /**
     * Jobs 51 and 56 from the tab, with its how-to-earn link: the member's "How do I earn?" opens the how-it-works
     * sheet, the digital coupons link the coupon list with the server's offers, and the weekly ad link the store
     * selector that finds the weekly ad's store.
     */
    @Test
    fun rewardsTabsLinksOpenTheHowToEarnSheetTheCouponListAndTheWeeklyAdsStoreSelector() {
        val activity = openJanesRewardsTab()
        // The member scrolls the tab down to the card's last line (its link takes no click action, only a tap).
        val panel = activity.attached<com.eldenex.android.rewards.RewardsFragment>()!!.binding!!.messageLayout.composeView
        (panel.parent as androidx.core.widget.NestedScrollView).fullScroll(View.FOCUS_DOWN)
        compose.onNodeWithText(app.getString(R.string.how_do_i_earn)).performClick()
        val howToEarn = await { activity.attached<rewards2.WeeklyAdSheet>() }!!
        assertNotNull(await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodesWithText(app.getString(R.string.earn)).fetchSemanticsNodes().firstOrNull()
        })
        howToEarn.requireDialog().cancel()

        compose.onNode(hasText(app.getString(R.string.digital_coupon)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        val coupons = await { activity.attached<com.eldenex.android.shop.ValreZoFragment>() }!!
        assertNotNull("the server's offers", await { coupons.listBinding?.weeklyRecyclerView?.takeIf { it.isShown && it.childCount > 0 } })
        activity.get().onBackPressedDispatcher.onBackPressed()

        assertNotNull(await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodes(hasText(app.getString(R.string.weekly_ad)) and hasClickAction()).fetchSemanticsNodes().firstOrNull()
        })
        compose.onNode(hasText(app.getString(R.string.weekly_ad)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull(await { activity.attached<com.eldenex.feature.rewards.fragment.StoreSelectorFragment>() })
    }

    /**
     * Jobs 46 and 47 from the tab: the member's auto-conversion switch opens the enable sheet, whose Turn on turns
     * automatic conversion on at the stand-in server; the switch turned off asks first, and its Turn off turns it off
     * there. Her rewards card opens the barcode sheet with her card number.
     */
    @Test
    fun rewardsTabsSwitchTurnsAutoConversionOnAndOffAtTheServerAndHerCardShowsItsBarcode() {
        val activity = openJanesRewardsTab()
        fun janesAutoConversion() = janeAtTheServer()["autoConversion"].asString
        // The switch lies past this small screen's edge, so its click is run as its action.
        compose.onNode(isToggleable()).assertIsOff().performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull(await { activity.attached<com.eldenex.feature.rewards.fragment.AutoConversionBottomSheet>() })
        compose.onNode(hasText(app.getString(R.string.enable_auto_conversion_btn)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull("on at the server", await { compose.mainClock.advanceTimeBy(200); "Y".takeIf { janesAutoConversion() == it } })
        assertNotNull("the switch shows it on", await {
            compose.mainClock.advanceTimeBy(200)
            runCatching { compose.onNode(isToggleable()).assertIsOn() }.getOrNull()
        })

        compose.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull(await { activity.attached<rewards2.StoreSelectorScreen>() })
        compose.onNode(hasText(app.getString(R.string.turn_off_auto_conversion)) and hasClickAction()).performClick()
        assertNotNull("off at the server", await { compose.mainClock.advanceTimeBy(200); "N".takeIf { janesAutoConversion() == it } })

        compose.onNode(hasText(app.getString(R.string.view_rewards_card_label)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull(await { activity.attached<rewards2.BarcodeBottomSheet>() })
        assertNotNull("her card number under the barcode", await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodesWithText("W-555001").fetchSemanticsNodes().firstOrNull()
        })
    }

    /**
     * Job 10 from the sign-in sheet: an email without an account asks to create one; its Continue opens the
     * create-account form, whose Create account creates the new member at the stand-in server; the sheet closes once she puts off biometrics.
     */
    @Test
    fun signInSheetsCreateAccountCreatesTheNewMemberAtTheServer() {
        val activity = launch()
        compose.onNode(hasText("More") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.MoreFragment>()?.takeIf { it.isResumed } })
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        compose.onNodeWithText("Email or username").performTextInput("lee@example.com")
        compose.onNodeWithText("Continue").performClick()
        assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.create_your_account)).fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText(app.getString(R.string.continue_label).uppercase()).performClick()
        assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.first_name)).fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText(app.getString(R.string.first_name)).performTextInput("Lee")
        compose.onNodeWithText(app.getString(R.string.last_name)).performTextInput("Park")
        compose.onNodeWithText(app.getString(R.string.create_a_password)).performTextInput("Passw0rd!")
        compose.onAllNodes(hasText(app.getString(R.string.create_account)) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull("the new member at the server", await {
            compose.mainClock.advanceTimeBy(200)
            serverUsers().firstOrNull { it["email"]?.asString == "lee@example.com" && it["firstName"].asString == "Lee" }
        })
        // The sheet then offers the biometric set-up, which she puts off (its "Not now" lies past the screen's edge).
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); compose.onAllNodes(hasText("Not now") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Not now") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        theSignInSheetCloses(activity)
    }

    /** The stand-in server's accounts, as it holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun serverUsers(): List<com.google.gson.JsonObject> {
        val db = StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null)
        return db.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(db) as List<com.google.gson.JsonObject>
    }

    /**
     * Job 43 from the tab: an account without rewards, signed in by the tab's Sign in, is offered the add-rewards sheet
     * once the sign-in sheet has closed; she closes it and sees the join card, whose "Join now" opens the sheet again,
     * whose Continue waits for a whole phone number; the enrolment at the server closes the sheet and the tab shows her
     * member card at once, with no loader left over it (the tab's sign-in still waits for the enrolment, as Join now does).
     */
    @Test
    fun rewardsTabsJoinNowEnrolsASignedInNonMemberAndTheTabShowsHerMemberCard() {
        val activity = launch()
        compose.mainClock.autoAdvance = false // as in openJanesRewardsTab
        compose.onNode(hasText("Rewards") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.rewards.RewardsFragment>() })
        assertNotNull(await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodes(hasText("Sign in") and hasClickAction()).fetchSemanticsNodes().firstOrNull()
        })
        compose.onAllNodes(hasText("Sign in") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        compose.mainClock.autoAdvance = true
        enterTheSheetsCredentials("sam@example.com", "Passw0rd!")
        compose.mainClock.autoAdvance = false
        assertNotNull("the add-rewards sheet after her sign-in", await {
            compose.mainClock.advanceTimeBy(200)
            activity.attached<com.eldenex.feature.authentication.fragment.ConnectRewardsFragment>()?.takeIf { it.isResumed }
        })
        compose.onNodeWithContentDescription(app.getString(R.string.close_icon)).performClick()
        assertNotNull("the join card", await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodes(hasText("Join now") and hasClickAction()).fetchSemanticsNodes().firstOrNull()
                ?.takeIf { activity.attached<com.eldenex.feature.authentication.fragment.ConnectRewardsFragment>() == null }
        })
        compose.onNode(hasText("Join now") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull("the add-rewards sheet", await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodesWithText("Phone number").fetchSemanticsNodes().firstOrNull()
        })
        assertNotNull(activity.attached<com.eldenex.feature.authentication.fragment.ConnectRewardsFragment>())
        compose.onNodeWithText("Phone number").performTextInput("31055")
        compose.mainClock.advanceTimeBy(200)
        compose.onAllNodesWithText("Continue").filter(hasClickAction()).onFirst().assertIsNotEnabled()
        compose.onNodeWithText("Phone number").performTextReplacement("6465550142")
        compose.onAllNodesWithText("Continue").filter(hasClickAction()).onFirst().performClick()
        assertNotNull("her member card", await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodesWithText("See points activity").fetchSemanticsNodes().firstOrNull()
        })
        assertTrue(compose.onAllNodes(hasText("Join now") and hasClickAction()).fetchSemanticsNodes().isEmpty())
        assertNotNull("no loader left", await(10) { if (ShadowDialog.getShownDialogs().none { it.isShowing }) Unit else null })
    }

    @Test
    fun pharmacyDeepLinkOpensThePharmacyTab() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("eldenex://app/pharmacy/home")))

        assertNotNull(await { activity.attached<PharmacyFragment>() })
        val main = activity.attached<MainFragment>()!!
        assertEquals(R.id.PharmacyFragment, main.navController!!.currentDestination!!.id)
    }

    /**
     * The links a tap hands the app (MainFragment.handleDeepLink): the store locator's (without, then with a last
     * location), the transfer, coupons, photo site and refill scanner's (after the camera question), the
     * prescriptions' for a signed-out member (the sign-in sheet, whose sign-in goes on to the link's screen), and the
     * web site's bonus-cash page (Rewards). The system hands the app those of the web and photo sites; another page of
     * the web site goes to the browser, which the system does not hand back to the app (job 5): she stays on her screen.
     */
    @Test
    fun linksATapHandsTheAppOpenTheirScreensAndAnyOtherLinkOpensTheBrowser() {
        fun tap(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        fun ours(view: Intent) = app.packageManager.queryIntentActivities(view, 0).any { it.activityInfo.packageName == app.packageName }
        val activity = launch(tap("eldenex://app/store-locator"))
        val locator = await { activity.storeScreen(HiltLocalStoreFragment::class.java) }!!.requireArguments()
        assertEquals(listOf(1, true, 17), listOf(locator.getInt("fromToolbar"), locator.getBoolean("REQUEST_LOCATION"), locator.getInt("SCENE_INDEX")))
        component.googleLocationProvider.get().lastLocation.onNext(android.location.Location("fused").apply { latitude = 34.05; longitude = -118.24 })
        activity.newIntent(tap("eldenex://app/store-locator"))
        assertNotNull(await { activity.storeScreen(HiltLocalStoreFragment::class.java)?.requireArguments()?.takeIf { it.getString("EXTRA_LATITUDE") == "34.05" && it.getString("EXTRA_LONGITUDE") == "-118.24" } })

        activity.newIntent(tap("eldenex://app/rx-transfer"))
        assertNotNull(await { activity.attached<com.eldenex.android.pharmacy.RxTransferFragment>() })
        activity.newIntent(tap("eldenex://app/load-to-card"))
        assertNotNull(await { activity.attached<com.eldenex.android.shop.ValreZoFragment>() })
        assertTrue(ours(tap("https://photo.store.example/prints")))
        activity.newIntent(tap("https://photo.store.example/prints"))
        val photo = await { activity.attached<com.eldenex.android.profile.WebviewCacheFragment>() }!!.requireArguments()
        assertEquals(listOf("Photo", "https://photo.store.example/prints"), listOf(photo.getString("TITLE"), photo.getString("url_key")))

        activity.newIntent(tap("eldenex://app/online-prescription-refills"))
        val question = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && findText(it.window!!.decorView, app.getString(R.string.camera_services_title)) != null } }!!
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val asked = await { shadowOf(activity.get()).lastRequestedPermission?.takeIf { Manifest.permission.CAMERA in it.requestedPermissions } }!!
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertNotNull(await { activity.attached<com.eldenex.android.refill.MainRefillFragment>() })

        activity.newIntent(tap("eldenex://app/manage-prescriptions"))
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        enterTheSheetsCredentialsAndPutOffBiometrics("jane@example.com", "Secret123")
        assertNotNull("her prescriptions hub after the sheet's sign-in", await {
            compose.mainClock.advanceTimeBy(200)
            activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()
        })

        val screen = activity.attached<MainFragment>()!!.navController!!.currentDestination!!.id
        activity.newIntent(tap("https://www.drugstore.example/myaccount/orders"))
        val started = generateSequence { shadowOf(activity.get()).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_VIEW && it.data.toString() == "https://www.drugstore.example/myaccount/orders" && !ours(it) })
        assertEquals(screen, activity.attached<MainFragment>()!!.navController!!.currentDestination!!.id)
        assertTrue(ours(tap("https://www.drugstore.example/myaccount/bonus-cash")))
        activity.newIntent(tap("https://www.drugstore.example/myaccount/bonus-cash"))
        assertNotNull(await { activity.attached<com.eldenex.android.rewards.RewardsFragment>() })
    }

    /** Job 5: a link of the app's that no screen takes leaves her on her screen with nothing started; a routed one opens its screen. */
    @Test
    fun anUnroutedLinkOfTheAppLeavesHerOnHerScreenAndARoutedOneOpensItsScreen() {
        val activity = launch()
        val main = activity.attached<MainFragment>()!!
        val screen = main.navController!!.currentDestination!!.id
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("eldenex://app/no-such-screen")))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity.get()).nextStartedActivity)
        assertEquals(screen, main.navController!!.currentDestination!!.id)

        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("eldenex://app/pharmacy/home")))
        assertNotNull(await { activity.attached<PharmacyFragment>() })
    }

    @Test
    fun pushesOpenTheRemindersWithTheReminderIdAndThePharmacyForAStore() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")

        activity.newIntent(Intent().putExtra("customURL", "eldenex://app/medication_reminder_push?reminderId=7"))
        val reminders = await { activity.attached<CareRemindersFragment>() }

        assertNotNull("the reminders screen", reminders)
        assertEquals(7L, reminders!!.requireArguments().getLong("reminderId"))
        assertTrue(reminders.requireArguments().getBoolean("fromPushNotification"))
        // Job 39: the reminders of the push come from the server.
        assertNotNull(await { compose.onAllNodesWithText("Never miss a refill").fetchSemanticsNodes().firstOrNull() })

        activity.newIntent(Intent().putExtra("customURL", "eldenex://app/store_number_push?storeNumber=4021"))
        assertNotNull("the pharmacy tab", await { activity.attached<PharmacyFragment>() })
    }

    /**
     * The care reminders' link (handleDeepLink knows it by the push's name) asks a signed-out member to sign in; the
     * sheet's sign-in goes on to her care reminders.
     */
    @Test
    fun careRemindersLinkAsksASignedOutMemberToSignInThenOpensHerReminders() {
        val activity = launch()
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("eldenex://app/care_reminders_push")))
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        enterTheSheetsCredentialsAndPutOffBiometrics("jane@example.com", "Secret123")
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); activity.attached<CareRemindersFragment>() })
    }

    /** Job 9: the signed-out sign-in request opens the sign-in sheet; its email and password steps sign in against the stand-in server. */
    @Test
    fun signInSheetSignsInWithEmailThenPassword() {
        val activity = launch()
        val main = activity.attached<MainFragment>()!!
        compose.onNode(hasText("Rewards") and hasClickAction()).performClick()
        assertNotNull(await { compose.onAllNodes(hasText("Sign in") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })

        enterTheSheetsCredentials("jane@example.com", "Secret123")

        // A finished sign-in posts the sheet's result and closes it.
        theSignInSheetCloses(activity)
        assertTrue("the sheet's session reaches the account manager", main.accountManager.isLoggedIn())
    }

    /** A screen's sign-in request (the More tab's settings, signed out) reaches MainFragment, which opens the sign-in sheet. */
    @Test
    fun moreTabSignInRequestOpensTheSignInSheet() {
        val activity = launch()
        compose.onNode(hasText("More") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.MoreFragment>() })
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Settings"))
        compose.onNodeWithText("Settings").performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
    }

    /**
     * Jobs 9 and 17 from the More tab: its Sign in opens the sign-in sheet, whose sign-in is handed over to the app as
     * every entry's is. More then greets Jane, the Rewards tab shows her points from the server, and More's Sign out
     * ends her session at the server and says so.
     */
    @Test
    fun moreTabsSignInSignsJaneInAndItsSignOutEndsHerSessionAtTheServer() {
        val activity = launch()
        compose.onNode(hasText("More") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.MoreFragment>() })
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        enterTheSheetsCredentials("jane@example.com", "Secret123")
        // The sheet offers biometric sign-in first.
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); compose.onAllNodesWithText(app.getString(R.string.txt_not_now)).fetchSemanticsNodes().firstOrNull() })
        // It lies past this small screen's edge: the click is run as its action.
        compose.onNodeWithText(app.getString(R.string.txt_not_now)).performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull("More greets her", await { compose.mainClock.advanceTimeBy(200); compose.onAllNodesWithText("Jane").fetchSemanticsNodes().firstOrNull() })
        val session = activity.attached<MainFragment>()!!.accountManager.sessionStorage.getUserSession().blockingFirst()
        assertEquals("jane@example.com", session.userName)
        assertTrue(serverTakes(session.sessionId!!))

        compose.mainClock.autoAdvance = false // the sign-in's loading animation may still run (see openThePharmacyTab)
        compose.onNode(hasText("Rewards") and hasClickAction()).performClick()
        assertNotNull("her points", await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodesWithText("2,750", substring = true).fetchSemanticsNodes().firstOrNull()
        })
        compose.onNode(hasText("More") and hasClickAction()).performClick()
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); compose.onAllNodes(hasText("Sign out") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Sign out") and hasClickAction()).performClick()
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.findViewById<View>(R.id.alert_btn_positive).performClick()
        assertEquals(app.getString(R.string.profile_sign_out_confirm), await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.profile_sign_out_confirm) } })
        assertFalse("her session ended at the server", serverTakes(session.sessionId!!))
    }

    /**
     * Job 20 signed out: a pharmacy tile that needs a member opens the sign-in sheet; once the sheet's sign-in is handed
     * over, the tile's screen opens, her prescriptions, and back on the pharmacy tab no error of her rewards details
     * (asked for as the tile opened) waits for her.
     */
    @Test
    fun signedOutPrescriptionsTileSignsInThroughTheSheetThenOpensHerPrescriptions() {
        val activity = launch()
        tapThePharmacyTile(activity, app.getString(R.string.pharma_history_title)) {
            activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>()
        }
        compose.mainClock.autoAdvance = true
        enterTheSheetsCredentials("jane@example.com", "Secret123")
        assertNotNull("her prescriptions", await { compose.mainClock.advanceTimeBy(200); activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>() })
        assertTrue(activity.attached<MainFragment>()!!.accountManager.pharmacyLoggedIn)
        backOnThePharmacyTabNoErrorShows(activity)
    }

    /**
     * Job 18: the privacy screen's "Delete my account" asks in a sheet; its confirmation deletes Jane's account at the
     * server and signs the app out.
     */
    @Test
    fun privacyScreensDeleteMyAccountDeletesTheAccountAtTheServerAndSignsOut() {
        val activity = launch()
        val main = activity.attached<MainFragment>()!!
        signInThroughTheSheet(activity, main, "jane@example.com", "Secret123")
        val token = main.accountManager.sessionStorage.getUserSession().blockingFirst().sessionId!!
        compose.mainClock.autoAdvance = false // the sign-in's loading animation may still run (see openThePharmacyTab)
        compose.onNode(hasText("More") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.MoreFragment>()?.takeIf { it.isResumed } })
        compose.mainClock.autoAdvance = true // the tab left behind is gone with its animation
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Terms & conditions"))
        compose.onNodeWithText("Terms & conditions").performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.PrivacyFragment>() })
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(R.string.delete_my_account)))
        compose.onNodeWithText(app.getString(R.string.delete_my_account)).performClick()
        // The row opens the deletion's page, whose button asks in the sheet once the screen holds her elevated session.
        assertNotNull(await { activity.attached<com.eldenex.android.more.PrivacyFragment>()?.viewModel?.settingValue?.value })
        compose.onNode(hasText(app.getString(R.string.delete_my_account)) and hasClickAction()).performClick()
        assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.btn_title_delete_acc)).fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText(app.getString(R.string.btn_title_delete_acc)).performClick()
        assertNotNull("signed out", await { true.takeIf { !main.accountManager.isLoggedIn() } })
        assertFalse(serverTakes(token))
        assertTrue("no account to sign in to", runBlocking { main.accountManager.authenticationRepository.performRequest(account.auth.Credentials("jane@example.com", "Secret123")) }.isFailure)
    }

    /** Whether the stand-in server takes [token] as a live session (its user-info answers for it). */
    private fun serverTakes(token: String) = runCatching {
        RetrofitFactory.createRetrofit(Environment.fromSettings().baseUrl, OkHttpClient(), GsonConverterFactory.create())
            .create(RAMobileServices::class.java).getUserInfo(token).blockingFirst()
    }.isSuccess

    /**
     * Rewards enrolment: a signed-out bonus-cash link opens the sign-in sheet; the sheet's sign-in hands the session on
     * (AccountManager signs in), the link's request code then opens the add-rewards sheet for the account without
     * rewards, and its submit enrols the account at the stand-in server.
     */
    @Test
    fun bonusCashLinkSignsInThroughTheSheetAndTheAddRewardsSheetEnrolsTheAccount() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("eldenex://app/myaccount/bonus-cash")))
        val main = activity.attached<MainFragment>()!!
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        assertTrue(!main.accountManager.isLoggedIn())

        compose.onNodeWithText("Email or username").performTextInput("sam@example.com")
        compose.onNodeWithText("Continue").performClick()
        assertNotNull(await { compose.onAllNodesWithText("Forgot password?").fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText("Password").performTextInput("Passw0rd!")
        compose.onAllNodesWithText("Sign in").filter(hasClickAction()).onFirst().performClick()

        assertNotNull("signed in after the sheet", await {
            compose.mainClock.advanceTimeBy(200)
            if (main.accountManager.isLoggedIn()) Unit else null
        })
        assertNotNull("the add-rewards sheet", await {
            compose.mainClock.advanceTimeBy(200)
            activity.attached<com.eldenex.feature.authentication.fragment.ConnectRewardsFragment>()
        })
        assertNotNull(await { compose.onAllNodesWithText("Phone number").fetchSemanticsNodes().firstOrNull() })
        assertTrue(!main.accountManager.isLoyaltyEnrolled())

        compose.onNodeWithText("Phone number").performTextInput("3105550199")
        compose.onAllNodesWithText("Continue").filter(hasClickAction()).onFirst().performClick()
        assertNotNull("enrolled by the server", await {
            compose.mainClock.advanceTimeBy(200)
            if (main.accountManager.isLoyaltyEnrolled()) Unit else null
        })
    }

    /**
     * Job 21 through the screen: the connect-pharmacy sheet (a member without pharmacy taps the prescriptions tile; it
     * opens with the member's phone number) shows the patient-information form with that number; a submit with the patient's name and date of
     * birth reaches the stand-in server: an unknown patient's answer shows in the form, a known one's opens the ways to
     * send the verification code. Job 22: the texted code, entered, connects the account and the tile's screen opens,
     * with no error on the pharmacy tab.
     */
    @Test
    fun connectPharmacySheetSubmitsThePatientInformationAndOffersTheVerificationOptions() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "sam@example.com", "Passw0rd!")
        tapThePharmacyTile(activity, app.getString(R.string.pharma_history_title)) {
            activity.attached<com.eldenex.feature.authentication.fragment.ConnectPharmacyFragment>()
        }
        compose.mainClock.autoAdvance = true
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()

        assertNotNull(await { shown("First name") })
        assertNotNull(shown("3105550199"))
        compose.onNode(hasText("First name") and hasSetTextAction()).performTextInput("Jane")
        compose.onNode(hasText("Last name") and hasSetTextAction()).performTextInput("Doe")
        // A date of birth the pharmacy doesn't know: the server's answer shows in the sheet, which stays open.
        compose.onNode(hasText("MM/DD/YYYY") and hasSetTextAction()).performTextInput("02/02/2002")
        compose.onAllNodesWithText("Connect pharmacy").filter(hasClickAction()).onFirst().performScrollTo().performClick()
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); shown("could not find a matching pharmacy customer") })

        compose.onNode(hasText("02/02/2002") and hasSetTextAction()).performTextReplacement("01/15/1980")
        compose.onAllNodesWithText("Connect pharmacy").filter(hasClickAction()).onFirst().performScrollTo().performClick()
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); shown("Text a code to") })
        // The code is texted to her phone: here, it is the line the stand-in server prints.
        val console = java.io.ByteArrayOutputStream()
        val out = System.out
        System.setOut(java.io.PrintStream(object : java.io.OutputStream() { override fun write(b: Int) { console.write(b); out.write(b) } }, true))
        val code = try {
            compose.onAllNodesWithText("Text a code to", substring = true).onFirst().performClick()
            compose.onNodeWithText("Send code").performClick()
            await { Regex("verification code for jane@example.com .*: (\\d{6})").find(console.toString())?.groupValues?.get(1) }!!
        } finally {
            System.setOut(out)
        }
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); shown("Verification code") })
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(code)
        compose.onAllNodesWithText("Verify").filter(hasClickAction()).onFirst().performClick()
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()?.takeIf { it.isResumed } })
        backOnThePharmacyTabNoErrorShows(activity)
    }

    /**
     * Job 21 from the pharmacy tab: a member without pharmacy taps the prescriptions tile, which opens the connect-pharmacy
     * sheet; its Rx-label method connects her pharmacy account from a prescription label, and the tab then goes on to the
     * tapped tile's screen, the prescriptions hub.
     */
    @Test
    fun connectPharmacySheetConnectsThePharmacyAccountFromThePrescriptionLabel() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "sam@example.com", "Passw0rd!")
        val sessions = component.authenticationRepositoryProvider.get()
        tapThePharmacyTile(activity, app.getString(R.string.pharma_history_title)) {
            activity.attached<com.eldenex.feature.authentication.fragment.ConnectPharmacyFragment>()
        }
        compose.mainClock.autoAdvance = true
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()

        assertNotNull(await { shown("prescription label") })
        compose.onNode(hasText("prescription label") and hasClickAction()).performClick()
        assertNotNull(await { shown("Prescription number") })
        compose.onNode(hasText("First name") and hasSetTextAction()).performTextInput("Sam")
        compose.onNode(hasText("Last name") and hasSetTextAction()).performTextInput("Roe")
        compose.onAllNodes(hasText("MM/DD/YYYY") and hasSetTextAction()).onFirst().performTextInput("09/09/1990")
        compose.onNode(hasText("Prescription number") and hasSetTextAction()).performTextInput("4401003")
        compose.onAllNodes(hasText("MM/DD/YYYY") and hasSetTextAction()).onFirst().performScrollTo().performTextInput("03/01/2026")
        compose.onAllNodesWithText("Connect pharmacy").filter(hasClickAction()).onFirst().performScrollTo().performClick()

        assertNotNull(await { compose.mainClock.advanceTimeBy(200); sessions.getCurrentUser()?.isEnrolledInPharmacy?.takeIf { it } })
        // The sign-in's own toast may still be the latest one: wait for the connection's.
        val connected = app.getString(R.string.connect_pharmacy_success_manage_prescriptions)
        assertEquals(connected, await { compose.mainClock.advanceTimeBy(200); ShadowToast.getTextOfLatestToast()?.takeIf { it == connected } })
        assertNotNull(await { activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>() })
    }

    /** The family links of the signed-in account as the linked-accounts screen reads them from the server. */
    private fun familyLinks() = RxLinkedAccountsRepositoryImpl(
        RetrofitFactory.createRetrofit(Environment.fromSettings().baseUrl, OkHttpClient(), GsonConverterFactory.create())
            .create(RAMobileServices::class.java)
    )

    /** In the open connect-pharmacy sheet, Sam connects his pharmacy account by the seed's label 4401004. */
    private fun connectSamsPharmacyFromTheLabel() {
        compose.mainClock.autoAdvance = true
        assertNotNull(await { compose.onAllNodes(hasText("prescription label") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("prescription label") and hasClickAction()).performClick()
        assertNotNull(await { compose.onAllNodesWithText("Prescription number").fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("First name") and hasSetTextAction()).performTextInput("Sam")
        compose.onNode(hasText("Last name") and hasSetTextAction()).performTextInput("Roe")
        compose.onAllNodes(hasText("MM/DD/YYYY") and hasSetTextAction()).onFirst().performTextInput("09/09/1990")
        compose.onNode(hasText("Prescription number") and hasSetTextAction()).performTextInput("4401004")
        compose.onAllNodes(hasText("MM/DD/YYYY") and hasSetTextAction()).onFirst().performScrollTo().performTextInput("03/01/2026")
        compose.onAllNodesWithText("Connect pharmacy").filter(hasClickAction()).onFirst().performScrollTo().performClick()
    }

    /**
     * Sam signs in and connects his pharmacy account from a prescription label (the prescriptions tile's sheet; the
     * seed's label 4401004, whose number the stand-in's connect checks, not the minor's 4401003, which a test links), then the family tile's "Add family member" and the consent sheet's "I agree"
     * open the link-family sheet. His token.
     */
    private fun openSamsLinkFamilySheet(activity: ActivityController<MainActivity>): String {
        openSamsConsentSheet(activity)
        compose.onNodeWithText(app.getString(R.string.i_agree)).performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.LinkFamilyMemberFragment>() })
        return component.authenticationRepositoryProvider.get().getCurrentUser()!!.casToken
    }

    /** Sam's way to the family tile's "Add family member", which shows the consent sheet (see [openSamsLinkFamilySheet]). */
    private fun openSamsConsentSheet(activity: ActivityController<MainActivity>) {
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "sam@example.com", "Passw0rd!")
        tapThePharmacyTile(activity, app.getString(R.string.pharma_history_title)) {
            activity.attached<com.eldenex.feature.authentication.fragment.ConnectPharmacyFragment>()
        }
        connectSamsPharmacyFromTheLabel()
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()?.takeIf { it.isResumed } })
        activity.get().onBackPressedDispatcher.onBackPressed()
        val titles = listOf(R.string.pharma_manage_family_members_title, R.string.pharma_link_family_title).map { app.getString(it) }
        tapThePharmacyTile(activity, *titles.toTypedArray()) {
            activity.attached<com.eldenex.android.pharmacy.ZalvaZoMembersFragment>()?.takeIf { it.isResumed }
        }
        compose.mainClock.autoAdvance = true
        compose.onNodeWithText(app.getString(R.string.txt_add_family_member)).performClick()
        assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.i_agree)).fetchSemanticsNodes().firstOrNull() })
    }

    /**
     * The consent sheet comes back after a rotation (the activity is recreated; the fragment manager makes the sheet
     * anew), and its "I agree" still opens the link-family sheet.
     */
    @Test
    fun linkFamilyConsentSheetComesBackAfterARotation() {
        val activity = launch()
        openSamsConsentSheet(activity)
        activity.recreate()
        assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.i_agree)).fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText(app.getString(R.string.i_agree)).performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.LinkFamilyMemberFragment>() })
    }

    /**
     * Job 35 through the sheet: the link-family sheet (the family members screen's "Add family member", then the
     * consent sheet's "I agree") links an adult by patient information. A patient the pharmacy doesn't know (wrong zip
     * code) gets the server's answer in the sheet, which stays open; the adult's request closes the sheet and waits for
     * her approval (Pending).
     */
    @Test
    fun linkFamilySheetSendsAnAdultALinkRequestFromThePatientInformation() {
        val activity = launch()
        val token = openSamsLinkFamilySheet(activity)
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()

        assertNotNull(await { shown("Link your family member") })
        compose.onNode(hasText("First name") and hasSetTextAction()).performTextInput("Jane")
        compose.onNode(hasText("Last name") and hasSetTextAction()).performTextInput("Doe")
        compose.onNode(hasText("MM/DD/YYYY") and hasSetTextAction()).performTextInput("01/15/1980")
        compose.onNode(hasText("Zip code") and hasSetTextAction()).performScrollTo().performTextInput("90210")
        compose.onAllNodesWithText("Send request").filter(hasClickAction()).onFirst().performScrollTo().performClick()
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); shown("could not find a patient") })
        assertNotNull(activity.attached<com.eldenex.feature.authentication.fragment.LinkFamilyMemberFragment>())

        compose.onNode(hasText("90210") and hasSetTextAction()).performTextReplacement("10001")
        compose.onAllNodesWithText("Send request").filter(hasClickAction()).onFirst().performScrollTo().performClick()
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); true.takeIf { activity.attached<com.eldenex.feature.authentication.fragment.LinkFamilyMemberFragment>() == null } })
        val links = familyLinks().getPharmacyLinkedAccountDetails(token, false).blockingGet().data!!
        assertEquals(listOf("Jane" to "Pending"), links.details!!.map { it.firstName to it.status })
    }

    /**
     * Job 35, a minor by the Rx label: the date of birth of a minor asks for the legal acknowledgement before the request
     * can be sent; the minor is linked at once, with the prescriptions of the label's patient.
     */
    @Test
    fun linkFamilySheetLinksAMinorFromThePrescriptionLabelOnceTheAcknowledgementIsChecked() {
        val activity = launch()
        val token = openSamsLinkFamilySheet(activity)
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()

        assertNotNull(await { shown("prescription label") })
        compose.onNode(hasText("prescription label") and hasClickAction()).performClick()
        assertNotNull(await { shown("Date Rx was filled") })
        compose.onNode(hasText("First name") and hasSetTextAction()).performTextInput("Sam")
        compose.onNode(hasText("Last name") and hasSetTextAction()).performTextInput("Doe")
        compose.onAllNodes(hasText("MM/DD/YYYY") and hasSetTextAction()).onFirst().performTextInput("05/02/2012")
        compose.onNode(hasText("Prescription number") and hasSetTextAction()).performScrollTo().performTextInput("4401003")
        compose.onAllNodes(hasText("MM/DD/YYYY") and hasSetTextAction()).onFirst().performScrollTo().performTextInput("11/28/2026")
        val send = compose.onAllNodesWithText("Send request").filter(hasClickAction()).onFirst()
        send.performScrollTo().assertIsNotEnabled()
        compose.onNode(isToggleable()).performScrollTo().performClick()
        send.performScrollTo().assertIsEnabled().performClick()

        assertNotNull(await { compose.mainClock.advanceTimeBy(200); true.takeIf { activity.attached<com.eldenex.feature.authentication.fragment.LinkFamilyMemberFragment>() == null } })
        val member = familyLinks().getPharmacyLinkedAccountDetails(token, false).blockingGet().data!!.accounts!!.values.single()
        assertEquals("Sam" to listOf(4401003L), member.firstName to member.scripts!!.map { it.rxNumber })
    }

    /**
     * Job 14: the sign-in sheet's "Forgot password?" for the entered username starts the reset activity, which lists the
     * account's verification options and sends the chosen code.
     */
    @Test
    fun passwordResetSendsTheChosenCodeForTheEnteredUsername() {
        val activity = launch()
        compose.onNode(hasText("Rewards") and hasClickAction()).performClick()
        assertNotNull(await { compose.onAllNodes(hasText("Sign in") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        compose.onNodeWithText("Email or username").performTextInput("jane@example.com")
        compose.onNodeWithText("Continue").performClick()
        assertNotNull(await { compose.onAllNodesWithText("Forgot password?").fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText("Forgot password?").performClick()
        // The options' request shows the loading overlay, whose frames are advanced by hand.
        val reset = await { compose.mainClock.advanceTimeBy(200); shadowOf(activity.get()).nextStartedActivity }!!
        activity.pause().stop()
        Robolectric.buildActivity(com.eldenex.feature.authentication.activity.PasswordResetActivity::class.java, reset).setup()
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()

        assertNotNull(await { shown("Reset your password") })
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); shown("Text a code to") })
        compose.onAllNodesWithText("Text a code to", substring = true).onFirst().performClick()
        compose.onNodeWithText("Send code").performClick()
        assertNotNull(await { compose.mainClock.advanceTimeBy(200); shown("Enter the verification code") })
    }

    @Test
    fun vaccinationTileOpensTheSchedulerPage() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("eldenex://app/pharmacy/home")))
        // A tile takes taps from 300 ms after it is shown, and each tile event shows the tiles anew: tap until it opens.
        val opened = await {
            shadowOf(app).nextStartedActivity ?: run {
                Thread.sleep(400)
                findText(activity.get().window.decorView, app.getString(R.string.vaccination_scheduler))
                    ?.let { tile -> generateSequence<View>(tile) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }
                null
            }
        }

        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith("https://www.store.example/pharmacy/scheduler"))
    }

    /**
     * Job 31: the pharmacy tab's transfer tile opens the transfer form; the filled form passes its rules, goes to the
     * review with the picked pickup store, the review's send has the stand-in server record the transfer, and the
     * confirmation, whole, goes back to the pharmacy tab by its OK. At a phone's size the review shows the store, the
     * pickup day and time and "Submit transfer".
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun pharmacyTabsTransferTileOpensTheTransferScreen() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        tapThePharmacyTile(activity, app.getString(R.string.pharma_transfer_title)) {
            activity.attached<com.eldenex.android.pharmacy.RxTransferFragment>()
        }
        val transfer = activity.attached<com.eldenex.android.pharmacy.RxTransferFragment>()!!
        val form = transfer.requireView()
        // The pharmacy's phone with the country code: 11 digits, which the form takes (10 to 14 characters).
        mapOf(R.id.rx_first_name to "Jane", R.id.rx_last_name to "Doe", R.id.rx_phone to "5551234567",
            R.id.rx_email to "jane@example.com", R.id.rx_street to "1 Main St", R.id.rx_city to "Dayton",
            R.id.rx_zip to "45402", R.id.rx_name to "Corner Drugs", R.id.rx_transfer_phone to "1 555 987 6543")
            .forEach { (id, text) -> form.findViewById<TextView>(id).text = text }
        // The state picker's entry carries the code that the review sends (the server takes two-letter codes only).
        transfer.stateField!!.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(app.resources.getStringArray(R.array.us_state_value_list).indexOf("OH"))
        assertEquals("Ohio (OH)", transfer.stateField!!.text.toString())
        transfer.transferAllSwitch!!.isChecked = true
        // With no pickup store and no location the submit asks for the location; its store search opens the store
        // locator, whose picked pickup store goes back to the form, and the form goes on to the review.
        form.findViewById<View>(R.id.rx_transfer_button).performClick()
        pickAPickupStoreThroughTheLocationQuestion(activity)
        val review = await { activity.attached<com.eldenex.android.refill.RxTransferReviewFragment>() }!!
        assertNotNull("the store, the day and time and the send on screen", await { review.binding?.takeIf { b ->
            listOf(b.rxCardStore.storeTitle, b.rxLinearday, b.rxLineartime, b.rxTransferButton).all { wholeOnScreen(it) } } })

        // A first send may move the pickup time to the store's next open slot; send until the server answers.
        val success = app.getString(R.string.rx_transfer_success, "")
        assertNotNull("the transfer's confirmation", await {
            review.binding?.rxTransferButton?.takeIf { it.isShown && it.isEnabled }?.performClick()
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.alert_message)
                ?.text?.toString()?.takeIf { it.startsWith(success) && it.length > success.length }
        })
        // The confirmation's OK leaves for the pharmacy tab.
        alertReadsWhole(org.robolectric.shadows.ShadowDialog.getLatestDialog()).performClick()
        assertNotNull(await { activity.attached<PharmacyFragment>()?.takeIf { it.isResumed } })
    }

    /**
     * Job 38: the care-reminders tile lists her care reminders from the server; a dismissed reminder comes back with Undo,
     * and once dismissed for good the server drops it; the 90-day reminder's sheet enrols her at the server.
     */
    @Test
    fun careRemindersTileListsHerRemindersToDismissUndoAndEnrol() {
        openJanesCareReminders()
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()
        fun gone(text: String) = await { if (shown(text) == null) Unit else null }
        fun dismiss(title: String) {
            compose.onNodeWithText(title).performTouchInput { longClick() }
            assertNotNull(await { shown(app.getString(R.string.yes_dismiss_txt)) })
            compose.onNodeWithText(app.getString(R.string.yes_dismiss_txt)).performClick()
        }
        dismiss("Never miss a refill")
        assertNotNull(await { shown(app.getString(R.string.undo_txt)) })
        compose.onNodeWithText(app.getString(R.string.undo_txt)).performClick()
        assertNotNull(await { shown("Never miss a refill") })
        dismiss("Never miss a refill")
        assertNotNull("dropped once the server has it", gone("Never miss a refill"))

        compose.onNodeWithText("Save trips with 90-day refills").performClick()
        assertNotNull(await { shown("Switch to 90-day refills") })
        compose.onNodeWithText("Switch to 90-day refills").performClick()
        assertNotNull("enrolled at the server", gone("Save trips with 90-day refills"))
        assertNotNull(shown(app.getString(R.string.ninety_days_refills)))
    }

    /** Job 33: the automatic-refills reminder's sheet takes her consent to courtesy refills, and the reminder is done. */
    @Test
    fun automaticRefillsReminderTakesHerConsentToCourtesyRefills() {
        val activity = openJanesCareReminders()
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()
        compose.onNodeWithText("Never miss a refill").performClick()
        assertNotNull(await { shown("I agree to have my eligible prescriptions refilled automatically.") })
        compose.onNodeWithText("Turn on automatic refills").performClick()
        assertNotNull("consent given and the reminder marked done at the server", await { if (shown("Never miss a refill") == null) Unit else null })
        assertNotNull("a message that fits her consent", await { shown("Your refill preference is saved.") })
        assertTrue(activity.attached<MainFragment>()!!.accountManager.sessionStorage.getUser().acrEnabled)
    }

    /** Jane signed in, on the care reminders of the pharmacy tab's tile, once they show her two reminders from the server. */
    private fun openJanesCareReminders(): ActivityController<MainActivity> {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        tapThePharmacyTile(activity, app.getString(R.string.pharma_care_reminders_title)) { activity.attached<CareRemindersFragment>() }
        compose.mainClock.autoAdvance = true
        assertNotNull(await { compose.onAllNodesWithText("Never miss a refill").fetchSemanticsNodes().firstOrNull() })
        assertNotNull(compose.onAllNodesWithText("Save trips with 90-day refills").fetchSemanticsNodes().firstOrNull())
        return activity
    }

    /**
     * Job 27: after a label the scanner takes the next barcode: a barcode that is no label tells her so, a second label is
     * added, and the refill's receipt tells which label the pharmacy could not refill. Job 30: with a third label (her
     * 4401004 in this test's server data) the receipt lists the refilled rows first, and each row opens its own details.
     */
    @Test
    fun refillScannerTellsOfABarcodeThatIsNoLabelAndOfALabelThatIsNotRefillable() {
        restartTheServerWith { it.replace("\"owner\": \"C-9003\"", "\"owner\": \"C-9001\"") }
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        openThePrescriptionsTile(activity)
        chooseAPickupStoreFromTheScanner(activity)
        val refill = await { activity.attached<com.eldenex.android.home.RefillFragment>()?.takeIf { it.binding?.cameraPreview?.cameraSource != null } }!!
        fun show(name: String, code: String, result: () -> String?) =
            showToTheCamera(refill.binding!!.cameraPreview, writeBarcodePicture(files.newFile(name), code, BarcodeFormat.CODE_128, 600, 150), result)
        assertEquals("1", show("rx-1.png", "001014401001") { refill.binding?.refillButtonBadgeTXT?.text?.toString()?.takeIf { it.isNotEmpty() } })
        val invalid = app.getString(R.string.invalid_barcode)
        assertEquals(invalid, show("other.png", "HELLO-WORLD") { ShadowToast.getTextOfLatestToast()?.takeIf { it == invalid } })
        assertEquals("2", show("rx-2.png", "001014401002") { refill.binding?.refillButtonBadgeTXT?.text?.toString()?.takeIf { it == "2" } })
        assertEquals("3", show("rx-4.png", "001014401004") { refill.binding?.refillButtonBadgeTXT?.text?.toString()?.takeIf { it == "3" } })
        refill.binding!!.refillButton.performClick()
        assertNotNull("the receipt's row of the label that is not refillable", await {
            activity.attached<com.eldenex.android.refill.RxReceiptFragment>()?.view?.let { findText(it, "This prescription cannot be refilled") }
        })
        val receipt = activity.attached<com.eldenex.android.refill.RxReceiptFragment>()!!.requireView()
        assertTrue("the receipt shows no Cancel/OK row", listOf(R.id.rx_receipt_no, R.id.rx_receipt_yes).none { receipt.findViewById<View>(it).isShown })
        assertEquals(listOf("Rx # 4401001", "Rx # 4401004", "Rx # 4401002"), receiptRowsOpenTheirOwnDetails(activity))
    }

    /**
     * Job 30: taps each of the shown receipt's rows in turn, back to the receipt after each: each opens the details of its
     * own Rx number and status. The rows' Rx numbers, in the receipt's order.
     */
    private fun receiptRowsOpenTheirOwnDetails(activity: ActivityController<MainActivity>): List<String> {
        fun rows() = await { activity.attached<com.eldenex.android.refill.RxReceiptFragment>()?.takeIf { it.isResumed }?.view?.let { allViews(it) }
            ?.filter { it.id == R.id.rx_status_details_layout && it.isShown }?.takeIf { it.isNotEmpty() } }!!
        return rows().indices.map { i ->
            val row = rows()[i]
            val shown = listOf(R.id.rx_receipt_store_name, R.id.rx_receipt_status).map { row.findViewById<TextView>(it).text.toString() }
            row.performClick()
            val details = await { activity.attached<com.eldenex.android.refill.RxReceiptDetailFragment>()?.view }!!
            assertEquals(shown, listOf(R.id.rx_number, R.id.rx_message).map { details.findViewById<TextView>(it).text.toString() })
            activity.get().onBackPressedDispatcher.onBackPressed()
            shown[0]
        }.also { rows() }
    }

    /** Job 40: the chat tile's terms sheet's Continue opens the chat page at the address of the startup details. */
    @Test
    fun pharmacyTabsChatTileOpensTheChatPageAfterTheTerms() {
        val activity = openJanesRewardsTab()
        tapThePharmacyTile(activity, app.getString(R.string.title_pharmacy_chat)) {
            activity.attached<PharmacyFragment>()?.takeIf { ShadowDialog.getLatestDialog()?.isShowing == true }
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_proceed).performClick()
        val page = await { activity.attached<com.eldenex.android.profile.WebviewCacheFragment>() }
        assertNotNull("the chat page", page)
        assertTrue(page!!.requireArguments().getString("url_key")!!.startsWith("http://127.0.0.1/chat/"))
    }

    /**
     * Job 55: the coupons tab's scan button opens the scanner; pointed at a product's barcode, it finds the product's
     * coupon on the server and opens it in the coupon sheet.
     */
    @Test
    fun couponsTabScanButtonFindsTheScannedProductsCoupon() {
        val activity = launch()
        val (_, scanner) = openTheCouponScanner(activity)
        val product = writeBarcodePicture(files.newFile("product.png"), "012345678905", BarcodeFormat.UPC_A, 400, 150)
        val sheet = showToTheCamera(scanner!!, product) { activity.attached<rewards2.CouponDetailsSheet>() }

        val state = sheet!!.requireArguments().getParcelable<com.eldenex.feature.rewards.model.CouponDetailsState>("KEY_STATE")!!
        assertEquals("5001", state.offerId)
        // The sheet shows the offer's value and short description (as the coupon list's price and note), its picture and its terms.
        assertNotNull(await { compose.onAllNodesWithText("$3.00 off").fetchSemanticsNodes().firstOrNull() })
        assertNotNull(compose.onAllNodesWithText("$3 off multivitamins").fetchSemanticsNodes().firstOrNull())
        assertEquals("http://127.0.0.1/img/5001.png", state.offerImageUrl)
        assertEquals("Limit one per transaction", state.offerTerms)
    }

    /**
     * Jobs 13 and 2 from the coupons tab: a signed-out shopper's Clipped tab asks her to sign in with the sign-in options;
     * signing in with her rewards phone number makes her a guest at the stand-in server and shows the success screen,
     * whose OK closes the options, back to the coupons with no loader left. Her next start renews her guest token at the
     * server (refresh-token).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun couponsTabsClippedListOffersASignedOutShopperTheGuestSignInWithHerPhoneNumber() {
        val activity = launch()
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().firstOrNull()
        openTheCouponsTile(activity)
        val tabs = await { activity.attached<com.eldenex.android.shop.ValreZoFragment>()?.binding?.tabLayout?.takeIf { it.isShown } }!!
        tabs.getTabAt(2)!!.view.performClick()

        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.SignInOptionFragment>() })
        assertNotNull(await { shown(app.getString(R.string.sign_in_as_guest)) })
        compose.onNodeWithText(app.getString(R.string.sign_in_as_guest)).performClick()
        assertNotNull(await { compose.onAllNodes(hasText("Phone number") and hasSetTextAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Phone number") and hasSetTextAction()).performTextInput("2125550101")
        compose.onAllNodes(hasText("Sign in") and hasClickAction()).onFirst().performClick()
        assertNotNull(await {
            compose.mainClock.advanceTimeBy(200)
            shown(app.getString(R.string.soft_login_congratulation_message))
        })
        assertEquals("the guest's coupon token", "L2C-1001", component.authenticationRepositoryProvider.get().getAccessToken())
        compose.onNode(hasText(app.getString(R.string.ok)) and hasClickAction()).performClick()
        assertNotNull(await { Unit.takeIf { activity.attached<com.eldenex.feature.authentication.fragment.SignInOptionFragment>() == null } })
        assertNotNull("the coupons, no loader showing", await { activity.attached<com.eldenex.android.shop.ValreZoFragment>()?.listBinding?.weeklyRecyclerView?.takeIf { it.isShown && it.childCount > 0 && noLoaderShowing() } })

        activity.pause().stop().destroy()
        launch()
        val renewed = await { EldeNexComponent.createSessionRepository(component).prefs.getString("guest_session_id", null) }
        assertTrue("the refresh's session", serverTakes(renewed!!))
        assertEquals("L2C-1001", component.authenticationRepositoryProvider.get().getAccessToken())
    }

    /**
     * Job 55, a product with several coupons: the scanner hands their ids to the coupons screen, which drops the
     * scanner and lists just those coupons.
     */
    @Test
    fun couponsTabScanOfAProductWithSeveralCouponsListsThem() {
        val activity = launch()
        val (coupons, scanner) = openTheCouponScanner(activity)
        val pack = writeBarcodePicture(files.newFile("pack.png"), "070707070705", BarcodeFormat.UPC_A, 400, 150)
        val listed = showToTheCamera(scanner!!, pack) {
            coupons.allOffers?.offers?.map { it.id }?.takeIf { it == listOf(5001L, 5004L) && activity.attached<com.eldenex.android.shop.UpcOfferByScanFragment>() == null }
        }
        assertEquals(listOf(5001L, 5004L), listed)
        assertEquals(2, await { coupons.listBinding?.weeklyRecyclerView?.takeIf { it.isShown }?.adapter?.itemCount?.takeIf { it == 2 } })
    }

    /** Job 55, a product without coupons: the scanner tells the server's "no offers" answer in an alert. */
    @Test
    fun couponsTabScanOfAProductWithoutCouponsSaysSo() {
        val activity = launch()
        val (_, scanner) = openTheCouponScanner(activity)
        val soap = writeBarcodePicture(files.newFile("soap.png"), "042100005264", BarcodeFormat.UPC_A, 400, 150)
        val said = showToTheCamera(scanner!!, soap) {
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.alert_message)?.text?.toString()
        }
        assertEquals("No offers for this product", said)
    }

    /**
     * Job 51: the coupons screen's filter sheet lists the server's coupon categories under its Category row; a chosen
     * category lists that category's offers alone, as the server filters them.
     */
    @Test
    fun couponsFilterSheetListsTheServersCategoriesAndAChosenOneFiltersTheOffers() {
        val activity = openJanesRewardsTab()
        compose.onNode(hasText(app.getString(R.string.digital_coupon)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        val coupons = await { activity.attached<com.eldenex.android.shop.ValreZoFragment>() }!!
        assertNotNull(await { coupons.listBinding?.weeklyRecyclerView?.takeIf { it.isShown && it.childCount > 0 } })
        coupons.requireView().findViewById<View>(R.id.img_filter).performClick()
        fun sheetRow(text: String) = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { findText(it, text) } }
        generateSequence<View>(sheetRow("CATEGORY")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertNotNull(sheetRow("Health"))
        assertNotNull(sheetRow("Grocery"))
        generateSequence<View>(sheetRow("Beauty")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals(listOf(5002L), await { coupons.allOffers?.offers?.map { it.id }?.takeIf { it.size == 1 } })
    }

    /**
     * Job 52 signed out: the coupons screen's search tab finds a guest the server's offers for each word she searches
     * for, and says so when a word finds none. The field is on screen at its width, the saying clear of the empty-state
     * images.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun signedOutCouponsSearchListsTheOffersOfEachWordAndSaysSoWhenNoneMatch() {
        val activity = launch()
        openTheCouponsTile(activity)
        val coupons = await { activity.attached<com.eldenex.android.shop.ValreZoFragment>() }!!
        val list = await { coupons.listBinding?.weeklyRecyclerView?.takeIf { it.isShown && it.childCount > 0 } }!!
        coupons.binding!!.tabLayout.getTabAt(3)!!.view.performClick()
        fun rect(view: View) = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
        assertNotNull("the search field on screen at its width", await { coupons.binding!!.edSearch.takeIf { wholeOnScreen(it) && onScreen(coupons.binding!!.searchOfferButton) } })
        fun search(word: String, found: List<Long>) {
            coupons.binding!!.edSearch.setText(word)
            coupons.binding!!.searchOfferButton.performClick()
            assertEquals(found, await { coupons.searchedOffers?.offers?.map { it.id }?.sorted()?.takeIf { it == found && (list.isShown == found.isNotEmpty()) } })
        }
        search("vita", listOf(5001L, 5004L))
        search("cereal", listOf(5003L))
        search("soap", emptyList())
        val said = findText(coupons.requireView(), "No coupons found for \u201csoap\u201d. Try a new item.")?.takeIf { onScreen(it) }!!
        for (image in listOf(R.id.imageViewNoSearchItem, R.id.imageViewSearchError)) {
            assertFalse("the saying clear of the image", android.graphics.Rect.intersects(rect(said), rect(coupons.requireView().findViewById(image))))
        }
    }

    /**
     * Jobs 52, 53 and 54: the coupons screen's search tab finds the server's offers for a keyword; the found coupon's
     * Clip button clips it at the server, and the Clipped tab then lists it.
     */
    @Test
    fun couponsSearchFindsACouponWhoseClipPutsItOnTheClippedTab() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        compose.mainClock.autoAdvance = false // the sign-in's loading animation may still run (see openThePharmacyTab)
        compose.onNodeWithText("Home").performClick()
        openTheCouponsTile(activity)
        compose.mainClock.autoAdvance = true
        val coupons = await { activity.attached<com.eldenex.android.shop.ValreZoFragment>() }!!
        val list = await { coupons.listBinding?.weeklyRecyclerView?.takeIf { it.isShown && it.childCount > 0 } }!!
        coupons.binding!!.tabLayout.getTabAt(3)!!.view.performClick()
        coupons.binding!!.edSearch.setText("cereal")
        coupons.binding!!.searchOfferButton.performClick()
        assertEquals(listOf(5003L), await { coupons.searchedOffers?.offers?.map { it.id }?.takeIf { list.isShown && list.childCount == 1 } })

        list.getChildAt(0).findViewById<View>(R.id.count).performClick()
        assertEquals(true, await { coupons.viewModel.clipResults.value?.takeIf { it.offerId == 5003L }?.clipped })
        coupons.binding!!.tabLayout.getTabAt(2)!!.view.performClick()
        assertEquals(listOf(5003L), await { coupons.clippedOffers?.offers?.map { it.id }?.takeIf { list.isShown && list.childCount == 1 } })

        // Back on the search tab after a look at the Clipped tab, a found coupon's row opens its own details, not the
        // clipped coupon's at that row.
        coupons.binding!!.tabLayout.getTabAt(3)!!.view.performClick()
        coupons.binding!!.edSearch.setText("vita")
        coupons.binding!!.searchOfferButton.performClick()
        assertNotNull(await { coupons.searchedOffers?.offers?.takeIf { it.size == 2 && list.isShown && list.adapter?.itemCount == 2 } })
        coupons.binding!!.tabLayout.getTabAt(2)!!.view.performClick()
        assertNotNull(await { list.takeIf { it.isShown && it.adapter?.itemCount == 1 } })
        coupons.binding!!.tabLayout.getTabAt(3)!!.view.performClick()
        val offer = await { coupons.searchedOffers?.offers?.firstOrNull()?.takeIf { list.isShown && list.adapter?.itemCount == 2 } }!!
        list.getChildAt(0).performClick()
        val sheet = await { activity.attached<rewards2.CouponDetailsSheet>() }!!
        val state = sheet.requireArguments().getParcelable<com.eldenex.feature.rewards.model.CouponDetailsState>("KEY_STATE")!!
        assertEquals(offer.id.toString(), state.offerId)
        assertNotNull("the row's offer's text", await { compose.onAllNodesWithText(offer.description!!).fetchSemanticsNodes().firstOrNull() })
    }

    /**
     * Job 27: a pharmacy member's prescriptions tile opens the refill tab (tab 0) with the scanner; the camera reads her
     * two Rx labels (her second prescription refillable in this test's server data), they are added for the pickup
     * store, and the refill button orders them for the pickup slot's date (the receipt's) and time and opens the receipt.
     */
    @Test
    fun prescriptionsTileOpensTheRefillScannerThatOrdersTheScannedLabel() {
        restartTheServerWith { it.replace("\"READY_TO_PICK_UP\", \"refillable\": false", "\"READY_TO_PICK_UP\", \"refillable\": true") }
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        openThePrescriptionsTile(activity)
        chooseAPickupStoreFromTheScanner(activity)
        val refill = await { activity.attached<com.eldenex.android.home.RefillFragment>()?.takeIf { it.binding?.cameraPreview?.cameraSource != null } }!!
        for ((count, number) in listOf("1" to "4401001", "2" to "4401002")) {
            val label = writeBarcodePicture(files.newFile("rx-$number.png"), "00101$number", BarcodeFormat.CODE_128, 600, 150)
            assertEquals(count, showToTheCamera(refill.binding!!.cameraPreview, label) { refill.binding?.refillButtonBadgeTXT?.text?.toString()?.takeIf { it == count } })
        }

        refill.binding!!.refillButton.performClick()
        val receipt = await { activity.attached<com.eldenex.android.refill.RxReceiptFragment>() }
        assertNotNull("the receipt", receipt)
        val shown = await { receipt!!.view?.let { allViews(it) }?.firstNotNullOfOrNull { (it as? TextView)?.takeIf { t -> t.id == R.id.rx_receipt_pickup_date && t.text.isNotEmpty() }?.text?.toString() } }!!
        val orders = serverOrders().filter { it["rxNumber"].asString in listOf("4401001", "4401002") }
        assertEquals(2, orders.size)
        for (order in orders) {
            assertEquals(java.time.LocalDate.parse(shown.substringBefore("\n"), java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.US)).toString(), order["pickUpDate"].asString)
            assertTrue(order.toString(), order["pickUpTime"].asString.matches(Regex("\\d\\d:?(00|15|30|45)")))
            // The receipt shows the time that the order was sent with (the slot's, four hours after its calendar).
            assertEquals(java.time.LocalTime.parse(order["pickUpTime"].asString.replace(":", ""), java.time.format.DateTimeFormatter.ofPattern("HHmm")).format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US)), shown.substringAfter("\n"))
        }

        assertEquals(listOf("Rx # 4401001", "Rx # 4401002"), receiptRowsOpenTheirOwnDetails(activity))
        // Job 30: the receipt's row shows the order number that the server gave the refill, and a tap on it opens the
        // order's details with that number.
        val row = await { receipt!!.view?.findViewById<View>(R.id.rx_status_details_layout)?.takeIf { it.isShown } }!!
        val order = row.findViewById<TextView>(R.id.rx_receipt_status).text.toString()
        assertTrue(order, order.matches(Regex("R\\d+")))
        row.performClick()
        val details = await { activity.attached<com.eldenex.android.refill.RxReceiptDetailFragment>()?.view }!!
        assertEquals(order, details.findViewById<TextView>(R.id.rx_message).text.toString())

        // The online refills link opens the same scanner as tab 0 of MainRefillFragment, which hosts it there.
        openTheOnlineRefillsLink(activity)
        assertNotNull(await { activity.attached<com.eldenex.android.home.RefillFragment>()?.takeIf { it.parentFragment is com.eldenex.android.refill.MainRefillFragment && it.isResumed } })
    }

    /**
     * Jobs 24, 25, 33: a pharmacy member's prescriptions tile opens the prescriptions hub; its Prescriptions tab lists her
     * accounts, her card her prescriptions from the server, and a row that prescription's details, where she enrols it in
     * automatic (courtesy) refills.
     */
    @Test
    fun prescriptionsTabOpensHerPrescriptionsWhoseDetailsEnrolItInAutomaticRefills() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        openThePrescriptionsTile(activity)
        val hub = await { activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()?.takeIf { it.isResumed } }!!
        prescriptionsTabLeavesNoLoaderShowing(hub)
        // The tab lists her accounts (hers and her linked family member's); her own card opens her prescriptions.
        val account = await { hub.view?.let { findText(it, "Jane Doe")?.takeIf { it.isShown } } }
        assertNotNull("her account's card", account)
        assertNotNull("her own card is the primary one", findText(hub.view!!, "Primary"))
        generateSequence<View>(account) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Her prescriptions open on the tab that her counts pick (ready for refill or for pickup); a row opens its details.
        val numbers = mapOf("ATORVASTATIN 20MG TAB" to 4401001L, "LISINOPRIL 10MG TAB" to 4401002L)
        val row = await {
            activity.attached<com.eldenex.android.pharmacy.RxMyPrescriptionsFragment>()?.view?.let { view ->
                allViews(view).firstOrNull { it is TextView && it.isShown && it.text.toString() in numbers } as TextView?
            }
        }
        assertNotNull("her prescription from the server", row)
        generateSequence<View>(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val details = await { activity.attached<com.eldenex.android.pharmacy.RxDetailsFragment>()?.takeIf { it.isResumed } }!!
        assertEquals(numbers[row!!.text.toString()], details.viewModel.rxNumber)
        // The details that the server gives for it (the medication lands in the details' rxNumber field).
        assertEquals(row.text.toString(), await { details.viewModel.rxDetailsData.value }?.rxNumber)
        // Job 25: each field of the details shows under its label with the server's value in it.
        for (field in listOf(R.string.rx_date_written, R.string.rx_date_expiry, R.string.rx_patient_paid, R.string.rx_no_of_refills,
                R.string.rx_days_supply, R.string.rx_quantity_dispensed, R.string.rx_quantity_remaining)) {
            val label = app.getString(field, "")
            assertNotNull(label, await { allViews(details.requireView()).firstOrNull { it is TextView && it.isShown && it.text.startsWith(label) && it.text.length > label.length } })
        }

        // Job 33: with the server's script-level auto refill on, the details offer to enrol the prescription; she
        // consents in the sheet, the server enrols it, and the details offer to take it out again.
        val enrol = app.getString(R.string.enroll_rx_in_auto_refill)
        assertNotNull(await { compose.onAllNodes(hasText(enrol) and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText(enrol) and hasClickAction()).performClick()
        assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.enroll_my_rx)).fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText(app.getString(R.string.enroll_my_rx)).performClick()
        assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.unenroll_my_rx)).fetchSemanticsNodes().firstOrNull() })
        assertEquals(EnrollmentStatus.ENROLLED.status, details.viewModel.courtesyRefillScriptStatus)
    }

    /**
     * Job 24: signed out, home's "Manage prescriptions" asks her to sign in, then opens the prescriptions hub; her card
     * opens her prescriptions under one pickup-store notice, and the Refill tab lists what the data marks ready to
     * refill, not LISINOPRIL (ready for pickup). At a phone's size the notice reads whole and its OK answers it.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun homesManagePrescriptionsAsksHerToSignInAndHerRefillTabListsOnlyRefillablePrescriptions() {
        val activity = launch()
        val hub = openTheHubFromHomeSignedOut(activity)
        prescriptionsTabLeavesNoLoaderShowing(hub)
        val list = openTheAccount(activity, hub, "Jane Doe").requireView()
        list.findViewById<View>(R.id.refillButton).performClick()
        assertNotNull(await { list.takeIf { shownText(it, "ATORVASTATIN 20MG TAB") != null && shownText(it, "LISINOPRIL 10MG TAB") == null } })
        val title = app.getString(R.string.rx_store_title)
        val notice = ShadowDialog.getShownDialogs().single { it.isShowing && findText(it.window!!.decorView, title) != null }
        assertFalse("the notice shows no Cancel", notice.findViewById<View>(R.id.alert_btn_negative).isShown)
        alertReadsWhole(notice).performClick()
        assertFalse(notice.isShowing)
    }

    /**
     * Job 26: from home's "Manage prescriptions", she ticks a ready-to-refill row and proceeds; the review's refill
     * has the server order it, and the receipt shows the order and the pickup time.
     */
    @Test
    fun homesManagePrescriptionsRefillsTheTickedPrescriptionUpToTheReceipt() {
        val activity = launch()
        val hub = openTheHubFromHomeSignedOut(activity)
        hub.binding!!.tabLayout.getTabAt(0)!!.view.performClick()
        chooseAPickupStoreFromTheScanner(activity)
        val list = openTheAccount(activity, hub, "Jane Doe").requireView()
        tickTheRefillRowAndProceed(list)
        refillOnTheReview(activity)
    }

    /**
     * Job 26 for a member without a pickup store: the review asks for one; its OK asks for her location (turned down
     * before, its access button points to the app's settings), whose store search opens the store locator, and the store
     * that she marks for pickup there is the review's store.
     */
    @Test
    fun listsRefillAsksAMemberWithoutAPickupStoreForOneOnTheReview() {
        val activity = launch()
        val list = openTheAccount(activity, openTheHubFromHomeSignedOut(activity), "Jane Doe").requireView()
        val shown = ShadowDialog.getShownDialogs().size // the dialogs of earlier tests stay in the list
        tickTheRefillRowAndProceed(list)
        val title = app.getString(R.string.select_store)
        await { ShadowDialog.getShownDialogs().drop(shown).lastOrNull { it.isShowing && findText(it.window!!.decorView, title) != null } }!!
            .findViewById<View>(R.id.alert_btn_positive).performClick()
        // Location access was turned down before: the question's access button shows the banner that points to the
        // app's settings instead of asking again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION", true)
        await { activity.attached<LocationAccessFragment>()?.takeIf { it.isResumed } }!!.requireView().findViewById<View>(R.id.loc_acs_access_button).performClick()
        assertNotNull(await { findText(activity.get().window.decorView, app.getString(R.string.loc_acs_denied)) })
        pickAPickupStoreThroughTheLocationQuestion(activity)
        // Back on the review, the chosen store is her pickup store and its card shows with the refill button.
        assertNotNull(await { activity.attached<com.eldenex.android.refill.RxReviewFragment>()?.takeIf { it.isResumed }?.binding?.takeIf { it.storeCard.root.isShown && it.rxRefillButton.isEnabled } })
        assertEquals(101, component.pickupStoreManagerProvider.get().getSelectedPickupStore()?.storeNumber)
    }

    /** On her prescriptions' Refill tab she ticks ATORVASTATIN (ready to refill) and taps Proceed. */
    private fun tickTheRefillRowAndProceed(list: View) {
        list.findViewById<View>(R.id.refillButton).performClick()
        val row = await { shownText(list, "ATORVASTATIN 20MG TAB") }!!
        generateSequence<View>(row) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.rx_card_select) }.performClick()
        list.findViewById<View>(R.id.rx_proceed).performClick()
    }

    /** Job 28: the hub's by-number tab orders a typed label number through the review, up to the receipt. */
    @Test
    fun byNumberTabRefillsTheTypedNumberUpToTheReceipt() {
        val activity = openTheReviewByNumber("001014401001")
        refillOnTheReview(activity)
    }

    /**
     * Job 28 for a label of a store the server doesn't know (no pickup store chosen): the error shows, and its OK closes
     * it, leaving the by-number tab to her.
     */
    @Test
    fun byNumberTabsLabelOfAnUnknownStoreShowsAnErrorThatItsOkCloses() {
        val activity = launch()
        val hub = openTheHubFromHomeSignedOut(activity)
        val shown = ShadowDialog.getShownDialogs().size // the dialogs of earlier tests stay in the list
        submitTheByNumberTab(activity, hub, "009994401001")
        val title = app.getString(R.string.error)
        val error = await { ShadowDialog.getShownDialogs().drop(shown).lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.alert_title)?.text?.toString() == title } }!!
        error.findViewById<View>(R.id.alert_btn_positive).performClick()
        assertFalse("the error closes", error.isShowing)
        // The hub under it takes her taps again: its Prescriptions tab lists her account.
        hub.binding!!.tabLayout.getTabAt(2)!!.view.performClick()
        assertNotNull(await { hub.view?.let { shownText(it, "Jane Doe") } })
    }

    /**
     * Job 29: on the review she picks a pickup day, whose weekday, day and month show as the default day's do, then a
     * pickup time twice (each picker closes back to the review); the refill carries the day and the last time to the
     * server, and the receipt shows the time. At a phone's size the review shows her store's address and number, and the
     * whole day and time row that she taps.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun reviewsPickersSetThePickupDayAndTimeThatTheRefillSends() {
        val activity = openTheReviewByNumber("001014401001")
        val review = activity.attached<com.eldenex.android.refill.RxReviewFragment>()!!
        val store = component.pickupStoreManagerProvider.get().getSelectedPickupStore()!!
        assertNotNull("her store's address and number, and the whole day and time row, on screen", await { review.binding!!.takeIf { b ->
            b.storeCard.storeTitle.text.toString() == store.address && b.storeCard.storeNumber.text.contains("${store.storeNumber}") &&
                listOf(b.storeCard.storeTitle, b.storeCard.storeNumber, b.rxLinearday, b.rxLineartime).all { wholeOnScreen(it) } } })
        val day = java.time.LocalDate.now().plusDays(2)
        review.binding!!.rxLinearday.performClick()
        val dayPicker = await { activity.attached<app.rewards.conversion.DateRangePickerFragment>()?.dialog as android.app.DatePickerDialog? }!!
        dayPicker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        dayPicker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val shown = await { review.binding!!.run { "${rxMnth.text},${rxDay.text} ${rxYr.text}" }.takeIf { activity.attached<app.rewards.conversion.DateRangePickerFragment>() == null } }
        assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("EEE, dd MMM", java.util.Locale.US)), shown)
        for (hour in listOf(13, 14)) {
            review.binding!!.rxLineartime.performClick()
            val picker = await { activity.attached<app.rewards.conversion.TimePickerFragment>()?.dialog as android.app.TimePickerDialog? }!!
            picker.updateTime(hour, 15)
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            assertNotNull(await { review.binding!!.rxHrs.takeIf { it.text == "0${hour - 12}" && activity.attached<app.rewards.conversion.TimePickerFragment>() == null } })
        }
        assertEquals("15", review.binding!!.rxMns.text.toString())
        val order = refillOnTheReview(activity)
        val sent = serverOrders().single { it["orderNumber"].asString == order }
        assertEquals("14:15 on $day", "${sent["pickUpTime"].asString} on ${sent["pickUpDate"].asString}")
    }

    /**
     * Job 31: on a phone's screen, each field of the transfer form shows its label once she scrolls to it; a medicine
     * that she adds lists its name and Rx number.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun transferFormLabelsEachFieldAndListsTheAddedMedicineByNameAndNumber() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        tapThePharmacyTile(activity, app.getString(R.string.pharma_transfer_title)) {
            activity.attached<com.eldenex.android.pharmacy.RxTransferFragment>()
        }
        val form = activity.attached<com.eldenex.android.pharmacy.RxTransferFragment>()!!.requireView()
        mapOf(R.id.tv_first_name_label to R.string.first_name, R.id.tv_last_name_label to R.string.last_name,
            R.id.tv_dob_label to R.string.date_of_birth_label, R.id.tv_phone_loyalty_label to R.string.phone_number_label,
            R.id.tv_email_label to R.string.email_label, R.id.tv_rx_street_label to R.string.address_label,
            R.id.tv_rx_city_label to R.string.city_label, R.id.tv_rx_state_label to R.string.state_label,
            R.id.tv_rx_zip_label to R.string.zip_code_label, R.id.tv_rx_name_label to R.string.rx_transfer_name,
            R.id.tv_transfer_phone_label to R.string.phone_label, R.id.rx_transfer_all to R.string.select_all,
            R.id.tv_man_ip_rx_phone to R.string.rx_number_phone_hint, R.id.tv_men_name_label to R.string.txt_title_prescription,
            R.id.tv_man_ip_rx_number to R.string.rx_number_hint).forEach { (id, text) ->
            val label = form.findViewById<TextView>(id)
            label.requestRectangleOnScreen(android.graphics.Rect(0, 0, label.width, label.height), true) // she scrolls to it
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(app.resources.getResourceEntryName(id), onScreen(label) && label.text.toString() == app.getString(text))
        }
        form.findViewById<TextView>(R.id.man_ip_last_name).text = "LIPITOR"
        form.findViewById<TextView>(R.id.man_ip_rx_number).text = "1234567"
        form.findViewById<View>(R.id.man_ip_rx_number_add).performClick()
        assertNotNull(await { shownText(form, "Rx # LIPITOR 1234567") })
    }

    /**
     * Job 34: the hub's accounts list opens her linked member's own prescriptions from his card; "Unlink an account"
     * offers his card for unlinking, and the confirmed unlink has the server drop him, so the list comes back without him.
     */
    @Test
    fun linkedMembersCardListsHisPrescriptionsAndUnlinkingDropsHim() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        openThePrescriptionsTile(activity)
        val first = await { activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()?.takeIf { it.isResumed } }!!
        val list = openTheAccount(activity, first, "Sam Doe").requireView()
        assertNotNull(await { shownText(list, "AMOXICILLIN 500MG CAP") })
        assertNotNull("his prescription's last refill", shownText(list, "Refilled Nov 28, 2026"))
        assertNull(shownText(list, "ATORVASTATIN 20MG TAB"))

        // Back on the pharmacy tab, the tile opens the hub again; "Unlink an account" offers his card's select icon.
        assertNotNull(await { activity.attached<PharmacyFragment>()?.takeIf { it.isResumed } ?: run { activity.get().onBackPressedDispatcher.onBackPressed(); null } })
        openThePrescriptionsTile(activity)
        val hub = await { activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()?.takeIf { it.isResumed } }!!
        hub.binding!!.tabLayout.getTabAt(2)!!.view.performClick()
        assertNotNull(await { hub.view?.let { shownText(it, "Sam Doe") } })
        generateSequence<View>(hub.binding!!.accountInfo) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        await {
            hub.view?.let { shownText(it, "Sam Doe") }?.let { sam -> generateSequence<View>(sam) { it.parent as? View }.firstNotNullOfOrNull { it.findViewById<View>(R.id.linked_account_select) } }
                ?.takeIf { it.isShown }
        }!!.performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.alert_btn_positive) }!!.performClick()
        // The row goes once the server has unlinked him (an unknown person id is refused there).
        assertNotNull(await { hub.view?.takeIf { shownText(it, "Jane Doe") != null && shownText(it, "Sam Doe") == null } })
    }

    /** Signed out on home, she taps "Manage prescriptions", signs in in the sheet that it asks for and gets the prescriptions hub. */
    private fun openTheHubFromHomeSignedOut(activity: ActivityController<MainActivity>): com.eldenex.android.pharmacy.RxLinkedAccountsFragment {
        await { activity.attached<HomeFragment>()?.view?.findViewById<View>(R.id.home_prescriptions_button)?.takeIf { it.isShown } }!!.performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        enterTheSheetsCredentialsAndPutOffBiometrics("jane@example.com", "Secret123")
        return await { compose.mainClock.advanceTimeBy(200); activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()?.takeIf { it.isResumed } }!!
    }

    /** Taps the hub's Prescriptions tab twice (the by-number tab between): each time her accounts list, and no loader shows. */
    private fun prescriptionsTabLeavesNoLoaderShowing(hub: com.eldenex.android.pharmacy.RxLinkedAccountsFragment) {
        compose.mainClock.autoAdvance = true // the tab left behind is gone with its animation
        for (tab in listOf(2, 1, 2)) {
            hub.binding!!.tabLayout.getTabAt(tab)!!.view.performClick()
            if (tab == 2) assertNotNull("her accounts, no loader showing", await { hub.view?.let { shownText(it, "Jane Doe") }?.takeIf { noLoaderShowing() } })
        }
    }

    /** No dialog of the app shows a loader, not even under another (Robolectric lets taps through one; on a device it blocks the screen). */
    private fun noLoaderShowing() = ShadowDialog.getShownDialogs().none { it.isShowing && allViews(it.window!!.decorView).any { it is android.widget.ProgressBar } }

    /** Whether a user sees [view]: shown, with a size, and some of it inside its window (tests that judge this run at a phone's w360dp-h640dp). */
    private fun onScreen(view: View) = view.isShown && view.width > 0 && view.height > 0 && android.graphics.Rect().let { view.getGlobalVisibleRect(it) && !it.isEmpty }

    /** Whether a user sees all of [view]: on screen, and no part of it cut off. */
    private fun wholeOnScreen(view: View) = onScreen(view) && android.graphics.Rect().let { view.getGlobalVisibleRect(it) && it.width() == view.width && it.height() == view.height }

    /** The app's plain alert [dialog]: its message on screen, at half the screen's width or more and laid out whole; gives its OK, once on screen. */
    private fun alertReadsWhole(dialog: android.app.Dialog): View {
        val message = dialog.findViewById<TextView>(R.id.alert_message)
        assertTrue("the alert's message, whole", onScreen(message) && message.width * 2 >= app.resources.displayMetrics.widthPixels &&
            message.layout.height <= message.height && message.layout.getEllipsisCount(message.layout.lineCount - 1) == 0)
        return dialog.findViewById<View>(R.id.alert_btn_positive).also { assertTrue("its OK, on screen", onScreen(it)) }
    }

    /** In the hub's Prescriptions tab, taps the card of the account named [name]: that account's prescriptions, once listed. */
    private fun openTheAccount(activity: ActivityController<MainActivity>, hub: com.eldenex.android.pharmacy.RxLinkedAccountsFragment, name: String): Fragment {
        compose.mainClock.autoAdvance = true // the tab left behind is gone with its animation
        hub.binding!!.tabLayout.getTabAt(2)!!.view.performClick()
        val card = await { hub.view?.let { shownText(it, name) } }!!
        generateSequence<View>(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return await {
            activity.attached<com.eldenex.android.pharmacy.RxMyPrescriptionsFragment>()?.takeIf { it.parentFragment === hub }
                ?.takeIf { f -> allViews(f.requireView()).any { (it as? TextView)?.takeIf { t -> t.isShown }?.text?.let { t -> t.endsWith(" CAP") || t.endsWith(" TAB") } == true } }
        }!!
    }

    /** Jane, signed in with pickup store 101, types [number] and her phone in the hub's by-number tab and submits: the review. */
    private fun openTheReviewByNumber(number: String): ActivityController<MainActivity> {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        openThePrescriptionsTile(activity)
        chooseAPickupStoreFromTheScanner(activity)
        submitTheByNumberTab(activity, await { activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()?.takeIf { it.isResumed } }!!, number)
        // Ready once the store's pickup time shows: the server's default time, which sets it, would replace a time picked before.
        assertNotNull(await { activity.attached<com.eldenex.android.refill.RxReviewFragment>()?.binding?.takeIf { it.rxReviewDateTimeLayout.isShown }?.rxRefillButton?.takeIf { it.isShown && it.isEnabled } })
        return activity
    }

    /** In the hub's by-number tab, she types [number] and her phone and submits. */
    private fun submitTheByNumberTab(activity: ActivityController<MainActivity>, hub: com.eldenex.android.pharmacy.RxLinkedAccountsFragment, number: String) {
        hub.binding!!.tabLayout.getTabAt(1)!!.view.performClick()
        val byNumber = await { activity.attached<com.eldenex.android.refill.RxByNumberFragment>()?.takeIf { it.isResumed } }!!
        byNumber.binding!!.input1.setText(number)
        byNumber.binding!!.input2.setText("5551234567")
        byNumber.binding!!.icon3!!.performClick()
    }

    /** Taps the review's refill button until the receipt shows the server's order and the pickup time: the order number. */
    private fun refillOnTheReview(activity: ActivityController<MainActivity>): String {
        // A send that the store's hours move to another slot is sent again (each send waits 3 s for the receipt).
        var sent = 0L
        val receipt = await {
            activity.attached<com.eldenex.android.refill.RxReceiptFragment>() ?: run {
                activity.attached<com.eldenex.android.refill.RxReviewFragment>()?.binding?.takeIf { it.storeCard.root.isShown && System.currentTimeMillis() - sent > 3000 }
                    ?.rxRefillButton?.takeIf { it.isShown && it.isEnabled }?.performClick()?.also { sent = System.currentTimeMillis() }
                null
            }
        }!!
        val order = await { receipt.view?.findViewById<TextView>(R.id.rx_receipt_status)?.text?.toString()?.takeIf { it.matches(Regex("R\\d+")) } }!!
        val time = serverOrders().single { it["orderNumber"].asString == order }["pickUpTime"].asString
        val shown = await { receipt.view?.let { allViews(it) }?.firstNotNullOfOrNull { (it as? TextView)?.takeIf { t -> t.id == R.id.rx_receipt_pickup_date && t.text.isNotEmpty() }?.text?.toString() } }!!
        assertTrue(shown, shown.endsWith(java.time.LocalTime.parse(time.replace(":", ""), java.time.format.DateTimeFormatter.ofPattern("HHmm")).format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US))))
        return order
    }

    /** The orders that the stand-in server has taken. */
    @Suppress("UNCHECKED_CAST")
    private fun serverOrders(): List<com.google.gson.JsonObject> {
        val db = StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null)
        return db.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(db) as List<com.google.gson.JsonObject>
    }

    private fun shownText(view: View, text: String): TextView? =
        allViews(view).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?

    /**
     * Job 42: back in the app, a pharmacy member's counts from the server (here one prescription ready for refill and
     * one ready for pickup) show as the pharmacy tab's badge.
     */
    @Test
    fun pharmacyTabsBadgeShowsTheMembersRefillAndPickupCountsFromTheServer() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        compose.mainClock.autoAdvance = false // the sign-in's loading animation may still run (see openThePharmacyTab)
        // Each return to the app asks the server for the counts; she comes back until the badge shows them (at the first
        // return the sign-in's session may not be in the session store yet).
        var returns = 0
        assertNotNull("the badge", await(60) {
            if (returns++ % 10 == 0) activity.pause().resume()
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodes(hasText("Pharmacy") and hasText("2")).fetchSemanticsNodes().firstOrNull()
        })
        assertEquals(2, activity.attached<MainFragment>()!!.bottomTabs[1].badgeState.value)
    }

    /**
     * Job 36: with the server's manage-family flag on, a pharmacy member's family tile opens the family members screen;
     * her linked member makes it offer "View family members", which opens her linked accounts.
     */
    @Test
    fun familyTileOpensTheFamilyMembersWhoseViewRowOpensTheLinkedAccounts() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        // The tile is titled before the flag is read (PharmacyViewModel) and may keep the link-family title until shown again.
        val titles = listOf(R.string.pharma_manage_family_members_title, R.string.pharma_link_family_title).map { app.getString(it) }
        tapThePharmacyTile(activity, *titles.toTypedArray()) {
            activity.attached<com.eldenex.android.pharmacy.ZalvaZoMembersFragment>()?.takeIf { it.isResumed }
        }
        compose.mainClock.autoAdvance = true // the tab left behind is gone with its animation
        assertNotNull(await { compose.onAllNodesWithText("View family members").fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText("View family members").performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()?.takeIf { it.isResumed } })
        prescriptionsTabLeavesNoLoaderShowing(activity.attached()!!)
    }

    /**
     * Job 16: a pharmacy member back in the app (the pharmacy sign-in ends when the app leaves the foreground) opens the
     * communication preferences from More's Settings: the password screen (dl_password) refuses a wrong password with
     * the server's message and, with the right one, hands the settings their result, which opens the preferences page.
     */
    @Test
    fun moreTabsCommunicationPreferencesAskAPharmacyMemberForThePasswordFirst() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        val accounts = component.accountManagerProvider.get()
        activity.pause().stop()
        assertNotNull(await { if (accounts.pharmacyLoggedIn) null else Unit })
        activity.restart().resume()

        openTheMoreRow(activity, "Settings")
        assertNotNull(await { activity.attached<com.eldenex.android.more.SettingsViewFragment>()?.takeIf { it.isResumed } })
        compose.onNodeWithText("Profile and communication preferences").performClick()
        val password = await { activity.attached<com.eldenex.android.pharmacy.PasswordFragment>()?.binding }!!
        val before = accounts.sessionStorage.getUserSession().blockingFirst().sessionId!!
        password.inputLayout.editText!!.setText("Wrong-password")
        password.submitButton.performClick()
        // The server's refusal is what the screen says.
        assertEquals("The username or password you entered is incorrect.", await { password.errorText.text?.toString()?.takeIf { password.errorText.isShown && it.isNotEmpty() } })
        assertFalse(accounts.pharmacyLoggedIn)

        password.inputLayout.editText!!.setText("Secret123")
        password.submitButton.performClick()
        val page = await { activity.attached<com.eldenex.android.profile.WebviewCacheFragment>() }
        assertEquals(true, page?.arguments?.getBoolean("communication_preferences"))
        assertTrue(accounts.pharmacyLoggedIn)
        // The screen signed the session it found out on the server before signing in again.
        assertTrue(runCatching { accounts.mobileServices.getPharmacyLinkedAccountDetails(before, "2").blockingGet() }.isFailure)
    }

    /**
     * Job 37: a signed-in member without pharmacy or rewards scans a prescription label in the refill scanner; the
     * scanner offers the pharmacy family registration, which opens over the tabs (they hide).
     */
    @Test
    fun refillScannerOffersAMemberWithoutPharmacyThePharmacyFamilyRegistration() {
        val activity = launch()
        val main = activity.attached<MainFragment>()!!
        signInThroughTheSheet(activity, main, "sam@example.com", "Passw0rd!")
        openTheOnlineRefillsLink(activity)
        val refill = await { activity.attached<com.eldenex.android.home.RefillFragment>()?.takeIf { it.isResumed && it.binding?.cameraPreview?.cameraSource != null } }!!
        val label = writeBarcodePicture(files.newFile("rx-label.png"), "001014401001", BarcodeFormat.CODE_128, 600, 150)
        assertNotNull(showToTheCamera(refill.binding!!.cameraPreview, label) {
            activity.attached<com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment>()?.takeIf { it.isResumed }
        })
        assertEquals(View.GONE, main.requireView().findViewById<View>(R.id.bottom_navigation).visibility)
    }

    /**
     * Job 27: a pharmacy member back in the app (her pharmacy sign-in ended when the app left the foreground) scans a
     * label in the online refills scanner: the scanner asks for the pharmacy password (dl_password), whose answer opens
     * her prescriptions with the server's prescriptions.
     */
    @Test
    fun refillScannerAsksAPharmacyMemberBackInTheAppForThePasswordThenOpensHerPrescriptions() {
        val activity = launch()
        val main = activity.attached<MainFragment>()!!
        signInThroughTheSheet(activity, main, "jane@example.com", "Secret123")
        val accounts = component.accountManagerProvider.get()
        activity.pause().stop()
        assertNotNull(await { if (accounts.pharmacyLoggedIn) null else Unit })
        activity.restart().resume()

        openTheOnlineRefillsLink(activity)
        val refill = await { activity.attached<com.eldenex.android.home.RefillFragment>()?.takeIf { it.isResumed && it.binding?.cameraPreview?.cameraSource != null } }!!
        val label = writeBarcodePicture(files.newFile("rx-label.png"), "001014401001", BarcodeFormat.CODE_128, 600, 150)
        val password = showToTheCamera(refill.binding!!.cameraPreview, label) {
            activity.attached<com.eldenex.android.pharmacy.PasswordFragment>()?.takeIf { it.isResumed }?.binding
        }!!
        password.inputLayout.editText!!.setText("Secret123")
        password.submitButton.performClick()
        // The answer is the prescriptions hub, whose card opens her prescriptions; a ticked row's Proceed opens the review.
        val hub = await { activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()?.takeIf { it.isResumed } }!!
        val list = openTheAccount(activity, hub, "Jane Doe").requireView()
        assertNotNull("her prescription from the server", await { shownText(list, "LISINOPRIL 10MG TAB") })
        assertTrue(accounts.pharmacyLoggedIn)
        tickTheRefillRowAndProceed(list)
        assertNotNull(await { activity.attached<com.eldenex.android.refill.RxReviewFragment>()?.takeIf { it.isResumed } })
    }

    /**
     * Job 84: a member turns on fingerprint sign-in in the app settings; the password screen checks the password and
     * saves it for biometric sign-in, and back in the settings the switch is on.
     */
    @Test
    fun appSettingsFingerprintSwitchSavesTheCheckedPasswordForBiometricSignIn() {
        val activity = launch()
        val main = activity.attached<MainFragment>()!!
        signInThroughTheSheet(activity, main, "jane@example.com", "Secret123")
        openTheMoreRow(activity, "Settings")
        compose.onNodeWithText(app.getString(R.string.app_settings_label)).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.AppSettingsFragment>()?.takeIf { it.isResumed } })
        compose.onAllNodes(isToggleable())[1].assertIsOff().performClick()

        val password = await { activity.attached<com.eldenex.android.pharmacy.PasswordFragment>()?.binding }!!
        password.inputLayout.editText!!.setText("Secret123")
        password.submitButton.performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.AppSettingsFragment>()?.takeIf { it.isResumed } })
        compose.onAllNodes(isToggleable())[1].assertIsOn()
        val saved = component.fingerprintStoreProvider.get().getCredential()!!
        assertEquals("jane@example.com" to "Secret123", saved.username to saved.password)
        assertTrue(saved.shouldUseBiometric)
    }

    /** The store locator and the store details, found by their Hilt bases (their package carries a word not written here). */
    private fun ActivityController<MainActivity>.storeScreen(base: Class<*>): Fragment? =
        allFragments(get().supportFragmentManager).firstOrNull { base.isInstance(it) && it.isResumed }

    /** More, then "Find a store": the store locator. */
    private fun openTheStoreLocator(activity: ActivityController<MainActivity>): Fragment {
        openTheMoreRow(activity, "Find a store")
        return await { activity.storeScreen(HiltLocalStoreFragment::class.java) }!!
    }

    /** The store locator's search of [zip], then a tap on the card of the store at [address]: its details. */
    private fun openTheStoresDetails(activity: ActivityController<MainActivity>, zip: String, address: String): Fragment {
        val locator = openTheStoreLocator(activity)
        searchStores(locator, zip)
        val card = await { findText(locator.requireView(), address) }!!
        generateSequence<View>(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return await { activity.storeScreen(HiltStoreDetailsFragment::class.java) }!!
    }

    /** Types a ZIP code into the locator's search field and searches it. */
    /** The location question's address search opens the store locator, where she marks a 10001 store for pickup and saves. */
    private fun pickAPickupStoreThroughTheLocationQuestion(activity: ActivityController<MainActivity>) {
        await { activity.attached<LocationAccessFragment>()?.takeIf { it.isResumed } }!!
            .requireView().findViewById<View>(R.id.loc_acs_address_button).performClick()
        markAPickupStore(await { activity.storeScreen(HiltLocalStoreFragment::class.java) }!!)
    }

    /** The refill scanner's "change pickup" opens the store locator, where she marks store 101 for pickup and saves. */
    private fun chooseAPickupStoreFromTheScanner(activity: ActivityController<MainActivity>) {
        await { activity.attached<com.eldenex.android.home.RefillFragment>()?.takeIf { it.isResumed } }!!.binding!!.changePickupButton.performClick()
        markAPickupStore(await { activity.storeScreen(HiltLocalStoreFragment::class.java) }!!)
        assertNotNull(await { activity.attached<com.eldenex.android.home.RefillFragment>()?.takeIf { it.isResumed && RAApplication.currentStore?.storeNumber == 101 } })
    }

    /** In the store locator she searches 10001, marks 350 W 34th St (store 101) for pickup and saves. */
    private fun markAPickupStore(locator: Fragment) {
        searchStores(locator, "10001")
        val card = await { findText(locator.requireView(), "350 W 34th St") }!!
        generateSequence<View>(card) { it.parent as? View }.mapNotNull { it.findViewById<View>(R.id.store_pickup_button) }.first().performClick()
        await { locator.requireView().findViewById<View>(R.id.store_save_button).takeIf { it.isShown } }!!.performClick()
    }

    private fun searchStores(locator: Fragment, zip: String) {
        val search = locator.requireView().findViewById<android.widget.EditText>(R.id.search_field)
        search.setText(zip)
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun moreTabsFindStoreSearchesAZipAndOpensAStoresDetails() {
        val activity = launch()
        val details = openTheStoresDetails(activity, "10001", "350 W 34th St")
        assertNotNull(await { details.view?.findViewById<TextView>(R.id.store_number)?.text?.toString()?.takeIf { it == "#101" } })

        // Recreated (a rotation), the tabs' back stack comes back with the store screens: the graph is set before it is restored.
        activity.recreate()
        assertNotNull(await { activity.storeScreen(HiltStoreDetailsFragment::class.java) })
    }

    /**
     * Job 80: the store details show the store's and the pharmacy's hours and the services; on a device with a dialer and
     * Maps, the phone number opens the dialer with it and the map asks Maps for directions to the store.
     */
    @Test
    fun storeDetailsShowHoursAndServicesAndOpenTheDialerAndMapsDirections() {
        for ((pkg, action, scheme) in listOf(
            Triple("com.android.dialer", Intent.ACTION_DIAL, "tel"),
            Triple("com.google.android.apps.maps", Intent.ACTION_VIEW, "google.navigation"),
        )) {
            val component = android.content.ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(component,
                android.content.IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
        val activity = launch()
        val details = openTheStoresDetails(activity, "10001", "350 W 34th St").requireView()
        fun shown(id: Int) = await { details.findViewById<TextView>(id).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("7:00am-10:00pm", shown(R.id.store_mon_value))
        assertEquals("9:00am-9:00pm", shown(R.id.rx_mon_value))
        assertEquals("\u00b7 Walk-in and scheduled vaccines", shown(R.id.vaccination_info)?.trim())
        // No control that nothing acts on: no call button (the phone number calls) and no "Change store".
        assertTrue(listOf(R.id.store_call_fab, R.id.change_store).none { details.findViewById<View>(it).isShown })

        details.findViewById<View>(R.id.store_phone).performClick()
        assertEquals("tel:(212) 555-0111", shadowOf(activity.get()).nextStartedActivity?.dataString)
        details.findViewById<View>(R.id.store_direction_map).performClick()
        assertEquals("google.navigation:q=40.7523, -73.9961", shadowOf(activity.get()).nextStartedActivity?.dataString)
    }

    /** Job 81: a signed-in member's tap on a store's favourite mark adds the store to her favourites at the server. */
    @Test
    fun storeDetailsFavouriteMarkAddsTheStoreToTheMembersFavouritesAtTheServer() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        val details = openTheStoresDetails(activity, "10019", "1 W 59th St").requireView()
        val mark = details.findViewById<View>(R.id.store_favorite_button)
        // She taps it once the details are drawn: until then their loader lies over the screen.
        await { mark.takeIf { it.isShown && details.findViewById<TextView>(R.id.store_number).text.toString() == "#102" } }!!.performClick()
        assertNotNull(await { Unit.takeIf { janeAtTheServer()["favorites"].asJsonArray.map { it.asInt } == listOf(101, 102) } })
        assertNotNull("the mark drawn selected once the app has the server's answer", await { mark.takeIf { it.isSelected } })
    }

    /** Job 85: More → Info: "About EldeNex" and "FAQs" open their pages in the browser; "App info" shows the app's version. */
    @Test
    fun moreTabsInfoRowsOpenTheAboutAndFaqPagesAndTheAppInfo() {
        val activity = launch()
        openTheMoreRow(activity, "Info")
        for ((row, url) in listOf(
            "About EldeNex" to "https://www.pharmacy.example/about-us/our-story",
            "FAQs" to "https://www.pharmacy.example/faq/general",
        )) {
            await { compose.onAllNodesWithText(row).fetchSemanticsNodes().firstOrNull() }!!
            compose.onNodeWithText(row).performClick()
            assertEquals(row, url, await { shadowOf(activity.get()).nextStartedActivity }?.dataString)
        }
        compose.onNodeWithText("App info").performClick()
        assertNotNull(await { compose.onAllNodesWithText("Version: ${AppInfo().version}").fetchSemanticsNodes().firstOrNull() })
    }

    /** More, then the row of [title] (scrolled to). */
    private fun openTheMoreRow(activity: ActivityController<MainActivity>, title: String) {
        compose.mainClock.autoAdvance = false // a sign-in's loading animation may still run (see openThePharmacyTab)
        compose.onNode(hasText("More") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.MoreFragment>()?.takeIf { it.isResumed } })
        compose.mainClock.autoAdvance = true
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        compose.onNodeWithText(title).performClick()
    }

    /** The address the web view screen's page loads, once it has one. */
    private fun ActivityController<MainActivity>.webPage(): String? =
        attached<com.eldenex.android.profile.WebviewCacheFragment>()?.binding?.webView?.let { shadowOf(it).lastLoadedUrl }

    /** Signs Jane in, then More → Settings → Push notifications: the push settings' switch, once shown. */
    private fun openJanesPushSettings(): ActivityController<MainActivity> {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        openTheMoreRow(activity, "Settings")
        openThePushSettings(activity)
        return activity
    }

    /** In the settings (SettingsViewFragment), "Push notifications": the push settings with the server's choice. */
    private fun openThePushSettings(activity: ActivityController<MainActivity>) {
        assertNotNull(await { activity.attached<com.eldenex.android.more.SettingsViewFragment>()?.takeIf { it.isResumed } })
        compose.onNodeWithText("Push notifications").performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.PushNotificationsFragment>()?.takeIf { it.isResumed } })
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Job 86: More → "Terms & conditions" lists the legal pages; each row opens its page in the web view screen. */
    @Test
    fun moreTabsLegalRowsOpenTheirPages() {
        val activity = launch()
        openTheMoreRow(activity, "Terms & conditions")
        for ((row, url) in listOf(
            "Privacy policy" to "https://www.pharmacy.example/legal/privacy-policy",
            "Terms & conditions" to "https://www.pharmacy.example/legal/terms-conditions",
            "California privacy rights" to "https://www.pharmacy.example/legal/privacy-policy#ccpa",
            "Do not sell or share my personal information" to "https://privacyportal-cdn.onetrust.com/dsarwebform/YOUR_TENANT_ID/YOUR_FORM_ID.html",
        )) {
            assertNotNull(await { activity.attached<com.eldenex.android.more.PrivacyFragment>()?.takeIf { it.isResumed } })
            compose.onNodeWithText(row).performClick()
            assertEquals(row, url, await { activity.webPage() })
            activity.get().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Job 83: with the server's push flag on, More's Settings lead a signed-in member to her profile and communication
     * preferences, whose page loads its address with her session set as the site's cookie.
     */
    @Test
    fun moreTabsSettingsOpenTheCommunicationPreferencesPage() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        openTheMoreRow(activity, "Settings")
        assertNotNull(await { activity.attached<com.eldenex.android.more.SettingsViewFragment>()?.takeIf { it.isResumed } })
        compose.onNodeWithText("Profile and communication preferences").performClick()
        assertEquals("https://www.pharmacy.example/dashboard/profile-and-preferences", await { activity.webPage() })
        val session = component.accountManagerProvider.get().sessionStorage.getUserSession().blockingFirst().sessionId
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(".pharmacy.example").contains("casTgt=$session"))
    }

    /**
     * Jobs 82 and 83 for a member without pharmacy: Settings' "Push notifications" has him connect his pharmacy account
     * first (the connect-pharmacy sheet, from the signed-in session's token), then opens the push settings.
     */
    @Test
    fun pushNotificationsRowHasAMemberWithoutPharmacyConnectItThenOpensThePushSettings() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "sam@example.com", "Passw0rd!")
        openTheMoreRow(activity, "Settings")
        assertNotNull(await { activity.attached<com.eldenex.android.more.SettingsViewFragment>()?.takeIf { it.isResumed } })
        compose.onNodeWithText("Push notifications").performClick()
        val connect = await { activity.attached<com.eldenex.feature.authentication.fragment.ConnectPharmacyFragment>() }!!
        connectSamsPharmacyFromTheLabel()
        // The notifications question, answered once the frames that close the sheet have run (as before a user's tap).
        await { compose.mainClock.advanceTimeBy(200); ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && !connect.isAdded } }!!
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.PushNotificationsFragment>()?.takeIf { it.isResumed } })
    }

    /** Jane's push opt-in as the stand-in server holds it. */
    private fun janesPushOptInAtTheServer(): Boolean = janeAtTheServer()["pushOptIn"].asBoolean

    /** Jane's account as the stand-in server holds it. */
    private fun janeAtTheServer(): com.google.gson.JsonObject = serverUsers().single { it["userId"].asString == "1001" }

    /**
     * Job 82: the push settings open with the member's opt-in from the server; turning the pharmacy category off sends
     * it to the server (profile stitching), and the settings opened again read it back off. Job 59: turning push on
     * then schedules the weekly-ad reminder. Its alarm, fired as the system fires it at its time, posts the
     * notification, and a tap on it opens the weekly ad's store selector.
     */
    @Test
    fun pushSettingsScheduleTheWeeklyAdReminderWhoseNotificationOpensTheWeeklyAd() {
        val activity = openJanesPushSettings()
        val alarms = shadowOf(app.getSystemService(android.app.AlarmManager::class.java))
        compose.onNode(isToggleable()).assertIsOn().performClick()
        // Off at the server (the screen redraws the switch only where its loading state was drawn between), then drawn
        // by the settings opened again.
        assertNotNull(await { Unit.takeIf { !janesPushOptInAtTheServer() } })
        activity.get().onBackPressedDispatcher.onBackPressed()
        openThePushSettings(activity)
        compose.onNode(isToggleable()).assertIsOff().performClick()
        val alarm = await { alarms.nextScheduledAlarm }!!

        // The alarm's broadcast at its time (Sundays at 10:00): delivered now, it carries this minute.
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        do {
            val now = java.util.Calendar.getInstance()
            val fired = Intent(shadowOf(alarm.operation).savedIntent).putExtra("DAY_OF_WEEK", now[java.util.Calendar.DAY_OF_WEEK])
                .putExtra("HOUR_OF_DAY", now[java.util.Calendar.HOUR_OF_DAY]).putExtra("MINUTE", now[java.util.Calendar.MINUTE])
            com.eldenex.android.weekly.WeeklyAlarmReceiver().onReceive(app, fired)
        } while (notifications.getNotification(111) == null && java.util.Calendar.getInstance()[java.util.Calendar.MINUTE] != now[java.util.Calendar.MINUTE])
        val shown = notifications.getNotification(111)!!
        // The post is recorded in the app's own DataStore (a second one on its file failed the write).
        assertNotNull(await { runBlocking { component.secondDataStoreProvider.get().getValue(com.eldenex.android.weekly.CAMPAIGN_OPENED) } })

        activity.newIntent(shadowOf(shown.contentIntent).savedIntent)
        assertNotNull(await { activity.attached<com.eldenex.feature.rewards.fragment.StoreSelectorFragment>() })
    }

    /** Job 79: the store locator shows no Search button that does nothing (the keyboard's search key searches). */
    @Test
    fun storeLocatorShowsNoDeadSearchButton() {
        val locator = openTheStoreLocator(launch())
        assertTrue(allViews(locator.requireView()).none { it is android.widget.Button && it.isShown && it.text.toString() == "Search" })
    }

    /**
     * Jobs 5 and 79: signed in, she opens the store locator by its link, then by More's "Find a store", and answers "Not
     * now" to its location question: it turns to its "My store" tab (her favourite store) with no loader left, nor after
     * Back. The device's network is up (Robolectric calls no network callback by itself): the locator asks only then.
     */
    @Test
    fun storeLocatorsNotNowShowsASignedInMembersStoreAndLeavesNoLoader() {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        for (open in listOf({ activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("eldenex://app/store-locator"))) }, { openTheMoreRow(activity, "Find a store") })) {
            open()
            await { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing && findText(it.window!!.decorView, app.getString(R.string.location_services_title)) != null } }!!
                .getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            assertNotNull("her store, no loader showing", await {
                activity.storeScreen(HiltLocalStoreFragment::class.java)?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.store_tab_layout)?.takeIf { it.selectedTabPosition == 1 && noLoaderShowing() }
            })
            activity.get().onBackPressedDispatcher.onBackPressed()
            assertNotNull("back on More, no loader showing", await { activity.attached<com.eldenex.android.more.MoreFragment>()?.takeIf { it.isResumed && noLoaderShowing() } })
        }
    }

    /** Job 3: the home carousel's "Learn more" opens its content's page, a bare path, on the web site. */
    @Test
    fun homeCarouselsLearnMoreOpensItsPageOnTheWebSite() {
        val activity = launch()
        val cta = await { activity.attached<HomeFragment>()?.view?.let { findText(it, "Learn more") } }!!
        generateSequence<View>(cta) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val opened = await { shadowOf(activity.get()).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${AppLinks.baseUri}/pharmacy/immunizations", opened.dataString)
    }

    /**
     * Job 79: a search with no stores ("No stores found") offers "Search by address", whose "Use my current location"
     * searches where the device is now: one tap asks for a fix, the locator lists the stores of that place's ZIP and
     * shows the ZIP; at a second place, one tap again. The device's fix comes a second after the tap, through the app's
     * location callback.
     */
    @Test
    fun storeLocatorsCurrentLocationListsTheStoresWhereTheDeviceIsNow() {
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch()
        val locator = openTheStoreLocator(activity)
        for ((place, store) in listOf(DeviceGeocoder.NEW_YORK to "350 W 34th St", DeviceGeocoder.LOS_ANGELES to "100 N Broadway")) {
            searchStores(locator, "99999")
            await { locator.view?.takeIf { findText(it, "No stores found")?.isShown == true }?.findViewById<View>(R.id.store_empty_button)?.takeIf { it.isShown } }!!.performClick()
            await { activity.attached<com.eldenex.android.home.SearchByAddressFragment>()?.takeIf { it.isResumed } }!!
                .requireView().findViewById<View>(R.id.search_my_location).performClick()
            val fix = android.location.Location("fused").apply { latitude = place.first; longitude = place.second }
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                (activity.get().locationClient as app.location2.LocationProvider).locationCallback
                    .onLocationResult(com.google.android.gms.location.LocationResult.create(listOf(fix)))
            }, 1000)
            assertNotNull(store, await { activity.storeScreen(HiltLocalStoreFragment::class.java)?.view?.let { findText(it, store) } })
            assertEquals(DeviceGeocoder.zips[place], locator.requireView().findViewById<TextView>(R.id.search_field).text.toString())
        }
    }

    /** The device's geocoder, which Robolectric's leaves without addresses: it finds the postal code of the places it knows. */
    @org.robolectric.annotation.Implements(android.location.Geocoder::class)
    class DeviceGeocoder {
        @org.robolectric.annotation.Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<android.location.Address> =
            listOfNotNull(zips[latitude to longitude]?.let { zip -> android.location.Address(java.util.Locale.US).apply { postalCode = zip } })

        companion object {
            val NEW_YORK = 40.7505 to -73.9934
            val LOS_ANGELES = 34.0522 to -118.2437
            val zips = mapOf(NEW_YORK to "10001", LOS_ANGELES to "90012")
        }
    }

    @Test
    fun refillScannersChangePickupPicksAnotherStoreInTheStoreLocator() {
        val activity = launch()
        val main = activity.attached<MainFragment>()!!
        signInThroughTheSheet(activity, main, "jane@example.com", "Secret123")
        openTheOnlineRefillsLink(activity)
        val refill = await { activity.attached<com.eldenex.android.home.RefillFragment>()?.takeIf { it.isResumed } }!!

        // The scanner's "change pickup" opens the store locator in pickup mode; the member finds 10019's store, marks it
        // for pickup and saves: the locator hands it back through the scanner's host (here MainRefillFragment, the online
        // refills link) to the scanner.
        refill.binding!!.changePickupButton.performClick()
        val locator = await { activity.storeScreen(HiltLocalStoreFragment::class.java) }!!
        searchStores(locator, "10019")
        val card = await { findText(locator.requireView(), "1 W 59th St") }!!
        generateSequence<View>(card) { it.parent as? View }.mapNotNull { it.findViewById<View>(R.id.store_pickup_button) }.first().performClick()
        await { locator.requireView().findViewById<View>(R.id.store_save_button).takeIf { it.isShown } }!!.performClick()

        assertNotNull(await { activity.attached<com.eldenex.android.home.RefillFragment>()?.takeIf { it.isResumed && RAApplication.currentStore?.storeNumber == 102 } })
        assertEquals(102, component.pickupStoreManagerProvider.get().getSelectedPickupStore()?.storeNumber)
    }

    /** The online refills link as a tap hands it over, and the camera question answered (allowed): the refill scanner. */
    private fun openTheOnlineRefillsLink(activity: ActivityController<MainActivity>) {
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("eldenex://app/online-prescription-refills")))
        await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && findText(it.window!!.decorView, app.getString(R.string.camera_services_title)) != null } }!!
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val asked = await { shadowOf(activity.get()).lastRequestedPermission?.takeIf { Manifest.permission.CAMERA in it.requestedPermissions } }!!
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
    }

    /** The pharmacy tab's prescriptions tile: the prescriptions hub, whose first tab is the refill scanner. */
    private fun openThePrescriptionsTile(activity: ActivityController<MainActivity>) {
        tapThePharmacyTile(activity, app.getString(R.string.pharma_history_title)) {
            activity.attached<com.eldenex.android.pharmacy.RxLinkedAccountsFragment>()
        }
    }

    /** Opens the Pharmacy tab and taps its tile titled one of [titles] until [opened] finds the tile's screen. */
    /** Jane signed in, on the coupons screen, taps its scan button: the screen and the scanner's started camera preview. */
    private fun openTheCouponScanner(activity: ActivityController<MainActivity>): Pair<com.eldenex.android.shop.ValreZoFragment, com.eldenex.android.barcode.CameraSourcePreview?> {
        val main = activity.attached<MainFragment>()!!
        signInThroughTheSheet(activity, main, "jane@example.com", "Secret123")
        compose.mainClock.autoAdvance = false // the sign-in's loading animation may still run (see openThePharmacyTab)
        compose.onNodeWithText("Home").performClick()
        openTheCouponsTile(activity)
        compose.mainClock.autoAdvance = true
        val coupons = await { activity.attached<com.eldenex.android.shop.ValreZoFragment>() }!!
        // The member taps the scan button once the coupons list shows its coupons: a list that comes after the tap
        // hides the scanner's container (the scanner would lay out at height 0 and its camera not start).
        assertNotNull(await { coupons.listBinding?.weeklyRecyclerView?.takeIf { it.isShown && it.childCount > 0 } })
        coupons.requireView().findViewById<View>(R.id.img_scan_product).performClick()
        return coupons to await { activity.attached<com.eldenex.android.shop.UpcOfferByScanFragment>()?.binding?.cameraPreview?.takeIf { it.cameraSource != null } }
    }

    /** Opens the pharmacy tab and waits until one of the tiles of these titles shows (the clock then moves by hand). */
    private fun openThePharmacyTab(activity: ActivityController<MainActivity>, vararg titles: String) {
        // The sign-in's loading animation may still run: the clock moves only when the test moves it.
        compose.mainClock.autoAdvance = false
        compose.onNode(hasText("Pharmacy") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<PharmacyFragment>()?.view?.let { view -> titles.firstNotNullOfOrNull { findText(view, it) } } })
    }

    private fun tapThePharmacyTile(activity: ActivityController<MainActivity>, vararg titles: String, opened: () -> Fragment?) {
        fun tile(view: View) = titles.firstNotNullOfOrNull { findText(view.findViewById(R.id.pharmacy_recycler_view), it) }
        openThePharmacyTab(activity, *titles)
        // A tile takes taps from 300 ms (of the wall clock) after it is shown, and a later tile event (the member's data
        // arriving) shows the tiles again; a tile's screen may come after a trip to the server: tap until it opens, again
        // only when none came of the last tap in 3 s.
        var tapped = 0L
        assertNotNull(await {
            opened() ?: run {
                if (System.currentTimeMillis() - tapped > 3000) {
                    Thread.sleep(400)
                    generateSequence<View>(tile(activity.attached<PharmacyFragment>()!!.requireView())) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
                    tapped = System.currentTimeMillis()
                }
                null
            }
        })
    }

    /** From a tile's screen, back to the pharmacy tab, which shows no error (the tab shows those it was told while away). */
    private fun backOnThePharmacyTabNoErrorShows(activity: ActivityController<MainActivity>) {
        activity.get().onBackPressedDispatcher.onBackPressed()
        assertNotNull(await { activity.attached<PharmacyFragment>()?.takeIf { it.isResumed } })
        assertNull(ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(R.id.alert_title)?.text?.toString() == app.getString(R.string.error) })
    }

    @Test
    fun shopTabOpensTheServersCategoriesAndACategorysProducts() {
        val activity = launch()
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().firstOrNull()

        // Jobs 60 and 61: the Shop tab opens the shop, whose categories come from the server; a category opens the
        // results screen with that category's products.
        openTheShopTab(activity)
        assertNotNull(await { shown("Skin care") })
        compose.onNodeWithText("Vitamins").performClick()
        assertNotNull(await { shown("Vita Plus Multivitamin 100ct") })
        assertNotNull(await { shown("2 results") })
        assertEquals(0, compose.onAllNodesWithText("Glow Daily Face Cream 50ml").fetchSemanticsNodes().size)
    }

    @Test
    fun productPageShowsTheProductAddsItToTheCartAndOpensItsDescription() {
        val activity = launch()
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()

        // Jobs 63 and 67 through the product page (ProductDetailPage) that a category's product opens: name, price (the
        // special one), the rating summary with the review count, and the footer's add to cart, which puts the product
        // in the server's cart.
        openTheProductPage(activity, "Vitamins", "Vita Plus Multivitamin 100ct")
        assertNotNull(shown("$9.99"))
        assertNotNull(shown("2 reviews"))
        addToTheCart("Vita Plus Multivitamin 100ct")
        val cartId = app.getSharedPreferences("eldenex.cart.sharedPreferences", 0).getString("eldenex.cart.sharedPreferences.cartId", null)!!
        val apollo = ApolloClient.Builder().serverUrl("${StubServer.baseUrl()}graphql").build()
        assertEquals(1, runBlocking { totalQuantity(apollo, cartId) })

        // The product details row opens its description.
        compose.onNodeWithText("PRODUCT DETAILS").performScrollTo().performClick()
        assertNotNull(await { shown("Daily multivitamin for adults.") })

        // Job 65: back on the page, the review count opens the product's reviews from the server.
        activity.get().onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("2 reviews").performScrollTo().performClick()
        assertNotNull(await { shown("Does the job.") }) // the newest review first
    }

    @Test
    fun productWithoutReviewsOpensTheReviewFormFromItsPage() {
        val activity = launch()

        // Job 66 from the product page: with no reviews yet, the review count leads to the review form.
        openTheProductPage(activity, "Skin care", "Glow Daily Face Cream 50ml")
        assertNotNull(await { compose.onAllNodesWithText("0 reviews").fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText("0 reviews").performScrollTo().performClick()
        assertNotNull(await { compose.onAllNodesWithText("Review this item").fetchSemanticsNodes().firstOrNull() })
    }

    @Test
    fun signedInMembersProductPageShowsTheProductsCouponAndClipsIt() {
        val activity = launch()
        val main = activity.attached<MainFragment>()!!
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()
        signInThroughTheSheet(activity, main, "jane@example.com", "Secret123")

        // Job 64: a signed-in member's product page shows the product's coupon card; its clip button clips the coupon
        // on the server, and the card then shows it clipped.
        openTheProductPage(activity, "Vitamins", "Vita Plus Multivitamin 100ct")
        assertNotNull(await { shown("Coupons") })
        compose.onNodeWithText("Clip").performScrollTo().performClick()
        assertNotNull(await { shown("Clipped") })
    }

    @Test
    fun shopTabsSearchFindsTheProductsOfTheTypedWords() {
        val activity = launch()

        // Job 62: the Shop tab's search header opens the search screen (CatalogSearchResultScreen) in place of the
        // categories; its field sends the typed words to the server and lists what it finds.
        openTheShopTab(activity)
        compose.onNodeWithText("Search all products").performClick()
        assertNotNull(await { Unit.takeIf { compose.onAllNodesWithText("Vitamins").fetchSemanticsNodes().isEmpty() } })
        compose.onNode(hasSetTextAction()).performTextInput("serum")
        assertNotNull(await { compose.onAllNodesWithText("Glow Vitamin C Serum 30ml").fetchSemanticsNodes().firstOrNull() })
        assertNotNull(await { compose.onAllNodesWithText("1 results").fetchSemanticsNodes().firstOrNull() })
    }

    @Test
    fun productPagesCartButtonOpensTheCartWhereQuantitiesChangeItemsGoAndAPromoCodeApplies() {
        val activity = launch()
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().firstOrNull()
        // Two products from their pages (back from the first page to the categories).
        openTheProductPage(activity, "Vitamins", "Vita Plus Multivitamin 100ct")
        addToTheCart("Vita Plus Multivitamin 100ct")
        repeat(2) { activity.get().onBackPressedDispatcher.onBackPressed(); compose.waitForIdle() }
        openTheProductPage(activity, "Skin care", "Glow Daily Face Cream 50ml")
        addToTheCart("Glow Daily Face Cream 50ml")

        // Job 68: the page's cart button opens the checkout sheet (CheckoutFragment -> CheckoutContent) at the cart with
        // the server cart's products; plus raises an item's quantity, Remove takes an item out, at the server.
        compose.onNodeWithContentDescription("Cart").performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.cart.CheckoutFragment>() })
        assertNotNull(await { shown("Cart (2)") })
        val plus = hasContentDescription("Increase quantity") and hasAnyAncestor(hasScrollAction()) // the cart's, not the page's
        assertNotNull(await { compose.onAllNodes(plus).fetchSemanticsNodes().getOrNull(1) })
        compose.onAllNodes(plus)[0].performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull(await { Unit.takeIf { serverCart().items.sumOf { it.quantity } == 3 } })
        compose.onAllNodesWithText("Remove")[1].performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull(await { compose.mainClock.advanceTimeBy(1000); serverCart().items.singleOrNull() }) // once its undo has passed

        // Job 69: a promo code entered under the items is applied to the server cart.
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("SAVE10")
        compose.onNodeWithText("Apply").performClick()
        assertNotNull(await { Unit.takeIf { serverCart().couponCodes == listOf("SAVE10") } })

        // On the cart the toolbar's button is the close button: nothing to navigate up to, so the sheet closes.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Cart (", substring = true))).performClick()
        assertNotNull(await { Unit.takeIf { activity.attached<com.eldenex.feature.cart.CheckoutFragment>() == null } })
    }

    @Test
    fun membersCartAppliesAndRemovesHerBonusCashAtTheServer() {
        val activity = launch()
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().firstOrNull()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        openTheProductPage(activity, "Vitamins", "Vita Plus Multivitamin 100ct")
        addToTheCart("Vita Plus Multivitamin 100ct")
        compose.onNodeWithContentDescription("Cart").performClick()

        // Job 70: her cart offers her $6.00 bonus cash at the stand-in; ticking it applies it to the order at the
        // server (ApplyRewardToCart) and the summary takes it off, unticking removes it (RemoveRewardFromCart).
        assertNotNull(await { shown("Apply Bonus Cash: $6.00 available") })
        compose.onNode(isToggleable()).performScrollTo().performClick()
        assertNotNull(await { serverCart().rewards?.available?.amount?.takeIf { it == 6f } })
        assertNotNull(await { shown("-$6.00")?.let { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().firstOrNull() } }) // its spinner gone
        compose.onNode(isToggleable()).performScrollTo().performClick()
        assertNotNull(await { serverCart().rewards?.available?.amount?.takeIf { it == 0f } })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun cartCheckoutTakesAGuestsAddressAndCardToPlaceOrderAndTheConfirmationWithTheBonusCashEarned() {
        val activity = launch()
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().firstOrNull()
        // Two multivitamins in the cart (two of them earn $3 bonus cash), from the product page's cart button.
        openTheProductPage(activity, "Vitamins", "Vita Plus Multivitamin 100ct")
        addToTheCart("Vita Plus Multivitamin 100ct")
        compose.onNodeWithContentDescription("Cart").performClick()
        assertNotNull(await { shown("Cart (1)") })
        val plus = hasContentDescription("Increase quantity") and hasAnyAncestor(hasScrollAction()) // the cart's, not the page's
        assertNotNull(await { compose.onAllNodes(plus).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(plus).performSemanticsAction(SemanticsActions.OnClick)
        assertNotNull(await { Unit.takeIf { serverCart().items.single().quantity == 2 } })

        // Job 71: Checkout, then the card as the payment, asks a guest for the shipping address first; Continue sets it
        // on the cart with her email. Her apartment line holds a '#', which the confirmation's route carries encoded.
        compose.onNode(hasText("Checkout") and hasClickAction()).performScrollTo().performClick()
        assertNotNull(await { shown("Credit or debit card") })
        compose.onNodeWithText("Credit or debit card").performClick()
        assertNotNull(await { shown("Continue") })
        val fields = compose.onAllNodes(hasSetTextAction())
        listOf("Jane", "Doe", "", "1 Main St", "Apt #2", "Albany", "12207", "jane@example.com", "5185550100")
            .forEachIndexed { index, text -> if (text.isNotEmpty()) fields[index].performScrollTo().performTextInput(text) }
        compose.onAllNodesWithText("State")[0].performScrollTo().performClick()
        assertNotNull(await { shown("New York") })
        compose.onNodeWithText("New York").performClick()
        compose.onNodeWithText("Continue").performClick()

        // Job 72: the card form; Save and continue has the app's gateway (AuthorizeNetPaymentGateway on the Accept SDK)
        // tokenize the card, and the server takes its opaque data as the cart's card, with the billing address.
        assertNotNull(await { shown("Save and continue") })
        compose.onNodeWithText("Card number").performTextInput("4111111111111111")
        compose.onNodeWithContentDescription("Month").performClick()
        compose.onAllNodesWithText("07", substring = true).onLast().performClick() // the menu's, not the billing address's ZIP
        compose.onNodeWithContentDescription("Year").performClick()
        compose.onNodeWithText(yearOptions()[5]).performClick()
        compose.onNodeWithText("CVV").performTextInput("123")
        // Billed to another address: with "Same as shipping address" off, each billing field is scrolled to on the
        // phone's screen and filled.
        compose.onNode(isToggleable() and hasAnySibling(hasText("Same as shipping address"))).performClick()
        listOf("First name" to "Jane", "Last name" to "Roe", "Street address" to "9 Elm St",
            "Apt, suite, etc. (optional)" to "Apt 2", "City" to "Hoboken", "ZIP code" to "07030", "Phone number" to "2015550199")
            .forEach { (label, text) -> compose.onNode(hasText(label) and hasSetTextAction()).performScrollTo().assertIsDisplayed().performTextReplacement(text) }
        compose.onAllNodesWithText("State")[0].performScrollTo().assertIsDisplayed().performClick()
        compose.onNodeWithText("New Jersey").performClick()
        compose.onNodeWithText("Save and continue").performClick()

        assertNotNull(await { serverCart().selectedPaymentMethod?.tokenBaseData?.ccLast4Digits?.takeIf { it == "1111" } })

        // Jobs 77 and 50: the saved card goes on to the review of the addressed and paid cart; Place order places the
        // order at the server and opens the confirmation, which offers the guest the bonus cash the order earns.
        assertNotNull(await { compose.onAllNodes(hasText("Place order") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Place order") and hasClickAction()).performScrollTo().performClick()
        assertNotNull(await { shown(app.getString(R.string.order_confirmation_title)) })
        assertNotNull(shown(app.getString(R.string.order_confirmation_email, "jane@example.com")))
        assertNotNull(compose.onAllNodesWithText("1 Main St, Apt #2", substring = true).fetchSemanticsNodes().firstOrNull())
        assertNotNull(compose.onAllNodesWithText("$3.00", substring = true).fetchSemanticsNodes().firstOrNull())
        assertNotNull(compose.onAllNodesWithText("Shipping: your order ships", substring = true).fetchSemanticsNodes().firstOrNull())
        val billed = (shopOrders().single()["cart"] as Map<*, *>)["billing_address"] as Map<*, *>
        assertEquals(listOf("Roe", listOf("9 Elm St", "Apt 2"), "Hoboken", "07030", "2015550199", "NJ"),
            listOf(billed["lastname"], billed["street"], billed["city"], billed["postcode"], billed["telephone"], (billed["region"] as Map<*, *>)["code"]))
    }

    @Test
    fun membersCheckoutListsHisSavedCardWhichPaysTheOrder() {
        val activity = launch()
        fun pageShown(url: String) = await { activity.checkoutSheetsWebView()?.takeIf { shadowOf(it).lastLoadedUrl == url } }
        // Job 78: his shipping details' Shipping policy shows the store's page; the sheet's up button comes back.
        openHisSavedCards(activity) {
            compose.onNodeWithText("Shipping policy").performScrollTo().performClick()
            assertNotNull(pageShown(Brand.Urls().shippingPolicy))
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(""))).onLast().performClick()
            assertNotNull(await { compose.onAllNodesWithText("Continue").fetchSemanticsNodes().firstOrNull() })
        }

        // Job 74: the card he picks goes on the cart by its hash (SetPaymentMethodOnCartWithHash) and Continue goes on
        // to the review of the cart paid with it; Place order places the order, and the card becomes his last used one.
        compose.onNodeWithText("ending in 1117", substring = true).performClick()
        compose.onNodeWithText("Continue").performClick()
        assertNotNull(await { compose.onAllNodes(hasText("Place order") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        assertEquals("5d1c0a7e2b9f4c31", serverCart().selectedPaymentMethod?.tokenbaseCardId)
        // Job 71: the cart's one shipping method (the app has only ShippingMethod.BEST_WAY) is set at the server and
        // priced from the cart; the review shows its price. Job 78: its Terms and Conditions show the store's terms.
        assertEquals("Best way", serverCart().shippingInfo)
        assertNotNull(compose.onAllNodesWithText("$5.99").fetchSemanticsNodes().firstOrNull())
        compose.onNodeWithText("Terms and Conditions").performScrollTo().performClick()
        assertNotNull(pageShown(Brand.Urls().storeTermsAndConditions))
        activity.attached<com.eldenex.feature.cart.CheckoutFragment>()!!.requireDialog().onBackPressed() // the back key
        assertNotNull(await { compose.onAllNodes(hasText("Place order") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Place order") and hasClickAction()).performScrollTo().performClick()
        assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.order_confirmation_title)).fetchSemanticsNodes().firstOrNull() })
        assertTrue(serverCards().single().isLastUsed)
    }

    @Test
    fun membersSavedCardTakesANewExpiryAndIsDeletedFromTheCheckoutsCardList() {
        val activity = launch()
        openHisSavedCards(activity)
        fun editTheCard() {
            compose.onNodeWithText("Edit").performClick()
            assertNotNull(await { compose.onAllNodesWithText("Delete card").fetchSemanticsNodes().firstOrNull() })
            compose.onNodeWithText("CVV").performTextInput("123") // Save and Delete card wait for the security code
        }

        // Job 73: Edit opens the card's form (edit_payment, PaymentDetailsScreen); Save sends the new expiry month to the
        // server (UpdateCreditCardMutation) and the list shows it.
        editTheCard()
        compose.onNodeWithContentDescription("Month").performClick()
        compose.onNodeWithText("03 - March").performClick()
        compose.onNodeWithText("Save").performClick()
        assertNotNull(await { compose.onAllNodesWithText("Expires 03/31", substring = true).fetchSemanticsNodes().firstOrNull() })
        assertEquals("2031-03-31 23:59:59", serverCards().single().details.expirationDate)

        // Delete card, confirmed in its sheet, deletes the card at the server (DeletePaymentTokenMutation); with his only
        // card gone the checkout goes back to the cart.
        editTheCard()
        compose.onAllNodes(hasText("Delete card") and hasClickAction())[0].performClick()
        compose.onNode(hasText("Delete card") and hasClickAction() and hasAnySibling(hasText("Are you sure you want to delete this card?"))).performClick()
        assertNotNull(await { compose.onAllNodesWithText("Cart (1)").fetchSemanticsNodes().firstOrNull() })
        assertTrue(serverCards().isEmpty())
    }

    /**
     * Sam (the seed gives him an address and a saved card) signs in through the sheet and checks out a multivitamin
     * with a card: the shipping form shows his address, and Continue sets it on the cart; a member with saved cards then
     * gets his saved cards (update_payment, ChangePaymentScreen on GetCustomerQuery's payment tokens).
     * [onTheShippingForm] runs on the shipping form, before Continue.
     */
    private fun openHisSavedCards(activity: ActivityController<MainActivity>, onTheShippingForm: () -> Unit = {}) {
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "sam@example.com", "Passw0rd!")
        checkOutAMultivitamin(activity)
        compose.onNodeWithText("Credit or debit card").performClick()
        assertNotNull(await { compose.onAllNodesWithText("9 Ocean Ave").fetchSemanticsNodes().firstOrNull() })
        onTheShippingForm()
        compose.onNodeWithText("Continue").performClick()
        assertNotNull(await { compose.onAllNodesWithText("ending in 1117", substring = true).fetchSemanticsNodes().firstOrNull() })
    }

    /** The signed-in customer's saved cards as the server lists them (GetCustomerQuery). */
    private fun serverCards(): List<app.cart2.CardInfo2> = offTheMainThread { component.sessionStoreProvider.get().getCustomer().getOrThrow().cardsList }

    /** A multivitamin from its page in the cart, whose Checkout opens the payment options (card, PayPal, Google Pay). */
    private fun checkOutAMultivitamin(activity: ActivityController<MainActivity>) {
        openTheProductPage(activity, "Vitamins", "Vita Plus Multivitamin 100ct")
        addToTheCart("Vita Plus Multivitamin 100ct")
        compose.onNodeWithContentDescription("Cart").performClick()
        assertNotNull(await { compose.onAllNodes(hasText("Checkout") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Checkout") and hasClickAction()).performScrollTo().performClick()
        assertNotNull(await { compose.onAllNodesWithText("Credit or debit card").fetchSemanticsNodes().firstOrNull() })
    }

    /** The checkout sheet's web view (its pages: PayPal, policies, terms), once the sheet's compose tree is idle. */
    private fun ActivityController<MainActivity>.checkoutSheetsWebView(): android.webkit.WebView? {
        compose.waitForIdle()
        return allViews(attached<com.eldenex.feature.cart.CheckoutFragment>()!!.requireDialog().window!!.decorView)
            .filterIsInstance<android.webkit.WebView>().firstOrNull()
    }

    @Test
    fun cartsPayPalOptionOpensThePayPalPageInTheCheckoutSheet() {
        val activity = launch()
        // Job 75: Checkout's PayPal option (the mark beside the card's row) has the server create the express token;
        // the sheet then shows PayPal's page for that token in its WebView (PayPalScreen).
        checkOutAMultivitamin(activity)
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Credit or debit card"))).performClick()
        val page = await { activity.checkoutSheetsWebView()?.takeIf { "paypal/express?token=EC-" in shadowOf(it).lastLoadedUrl.orEmpty() } }!!

        // PayPal's page is the host's part: once the buyer approves, it sends the web view on to the app's return link
        // with the token and his payer id. The sheet's client takes it: PayPal and the shipping method go on the cart (the
        // server takes the payer's address and email), then the review, whose Place order places the order.
        val back = Uri.parse(shadowOf(page).lastLoadedUrl.replace("paypal/express", "paypal/action/return") + "&PayerID=PAYER-1")
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : android.webkit.WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        assertNotNull(await { compose.onAllNodes(hasText("Place order") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Place order") and hasClickAction()).performScrollTo().performClick()
        assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.order_confirmation_title)).fetchSemanticsNodes().firstOrNull() })
        assertNotNull(compose.onAllNodesWithText(app.getString(R.string.order_confirmation_email, "pat@example.com")).fetchSemanticsNodes().firstOrNull())
    }

    @Test
    fun cartsGooglePayOptionSetsTheWalletsCardAndAddressesOnTheCartAndPaysTheOrder() {
        // The test's own server data turns the start-up flag google_pay on; its own call gives the device a wallet, whose
        // sheet hands back Google Pay's PaymentData (the card, the billing and shipping addresses, the gateway's token).
        restartTheServerWith { it.replace("\"google_pay\": false", "\"google_pay\": true") }
        val address = """{"name": "Jane Doe", "address1": "1 Main St", "address2": "", "address3": "", "locality": "Albany", "administrativeArea": "NY",
            "countryCode": "US", "postalCode": "12207", "sortingCode": "", "phoneNumber": "+1 518-555-0100"}"""
        val token = """{"signature": "MEQCIB", "intermediateSigningKey": {"signedKey": "{}", "signatures": ["MEQCIB"]}, "protocolVersion": "ECv2", "signedMessage": "{}"}"""
        com.google.android.gms.wallet.PaymentsClient.setReadyToPayWith("""{"apiVersion": 2, "apiVersionMinor": 0, "email": "jane@example.com",
            "shippingAddress": $address, "paymentMethodData": {"type": "CARD", "description": "Visa •••• 1111",
            "info": {"cardNetwork": "VISA", "cardDetails": "1111", "billingAddress": $address},
            "tokenizationData": {"type": "PAYMENT_GATEWAY", "token": ${org.json.JSONObject.quote(token)}}}}""")
        try {
            val activity = launch()
            // Job 76: with the wallet ready, Checkout's first option is Google Pay's mark; it starts GooglePayActivity,
            // which the system runs: the sheet's card and addresses go on the guest's cart, and its result comes back.
            checkOutAMultivitamin(activity)
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Credit or debit card"))).onFirst().performClick()
            val started = await { shadowOf(activity.get()).nextStartedActivityForResult }!!
            val pay = Robolectric.buildActivity(com.eldenex.feature.cart.GooglePayActivity::class.java, started.intent).setup()
            assertNotNull(await { compose.mainClock.advanceTimeBy(200); pay.get().takeIf { it.isFinishing } }) // past its loading overlay's frames
            shadowOf(activity.get()).receiveResult(started.intent, shadowOf(pay.get()).resultCode, shadowOf(pay.get()).resultIntent)
            pay.pause().stop().destroy()
            assertEquals("Albany", serverCart().shippingAddress?.city)

            // Its result offers the guest the rewards sign-up (the checkout's enrolInWellness), which the back key closes;
            // the card option then goes on to the review of the cart that Google Pay paid, whose Place order places it.
            val rewards = await { activity.attached<com.eldenex.feature.authentication.fragment.ConnectRewardsFragment>() }!!
            rewards.requireDialog().onBackPressed()
            assertNotNull(await { Unit.takeIf { activity.attached<com.eldenex.feature.authentication.fragment.ConnectRewardsFragment>() == null } })
            compose.onNode(hasText("Checkout") and hasClickAction()).performScrollTo().performClick()
            assertNotNull(await { compose.onAllNodesWithText("Credit or debit card").fetchSemanticsNodes().firstOrNull() })
            // The three options open the sheet half, as Robolectric's small screen holds only half of it: the card row lies
            // below, so it is tapped through its click action.
            compose.onNodeWithText("Credit or debit card").performSemanticsAction(SemanticsActions.OnClick)
            assertNotNull(await { compose.onAllNodes(hasText("Place order") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
            compose.onNode(hasText("Place order") and hasClickAction()).performScrollTo().performClick()
            assertNotNull(await { compose.onAllNodesWithText(app.getString(R.string.order_confirmation_title)).fetchSemanticsNodes().firstOrNull() })
            val paid = (shopOrders().single()["cart"] as Map<*, *>)["selected_payment_method"] as Map<*, *>
            assertEquals(listOf("Google Pay", "1111"), listOf(paid["title"], (paid["tokenbase_data"] as Map<*, *>)["cc_last4"]))
        } finally {
            com.google.android.gms.wallet.PaymentsClient.setReadyToPayWith(null)
        }
    }

    /** The shop's orders that the stand-in server has taken, each with the cart it was placed from. */
    private fun shopOrders(): List<Map<*, *>> {
        val db = StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null)
        val shop = db.javaClass.getDeclaredField("shop").apply { isAccessible = true }.get(db)
        return shop.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(shop) as List<Map<*, *>>
    }

    /** The server's cart as the app's cart repository reads it. */
    private fun serverCart(): Cart = offTheMainThread { component.sessionStoreProvider.get().getCheckout().getOrThrow().cart }

    /** [read]'s answer, read off the main thread, whose looper runs meanwhile (the app's calls post to it). */
    private fun <T : Any> offTheMainThread(read: suspend () -> T): T {
        val answer = java.util.concurrent.CompletableFuture.supplyAsync { runBlocking { read() } }
        return await { answer.getNow(null) }!!
    }

    /** Opens the Shop tab, once it shows the server's categories. */
    private fun openTheShopTab(activity: ActivityController<MainActivity>) {
        compose.onNodeWithText("Shop").performClick()
        assertNotNull(await { activity.attached<ShopFragment>() })
        assertNotNull(await { compose.onAllNodesWithText("Vitamins").fetchSemanticsNodes().firstOrNull() })
    }

    /** From the Shop tab: the [category]'s products, then the [product]'s page. */
    private fun openTheProductPage(activity: ActivityController<MainActivity>, category: String, product: String) {
        openTheShopTab(activity)
        compose.onNodeWithText(category).performClick()
        assertNotNull(await { compose.onAllNodesWithText(product).fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText(product).performClick()
        assertNotNull(await { compose.onAllNodesWithText("PRODUCT DETAILS").fetchSemanticsNodes().firstOrNull() })
        compose.waitForIdle()
    }

    /** On a product's page: its footer's Add to cart, once the toast tells the product is in the cart. */
    private fun addToTheCart(product: String) {
        compose.onNodeWithText("Add to cart").performClick()
        assertEquals("1 of $product added to the cart.", await { compose.waitForIdle(); ShadowToast.getTextOfLatestToast()?.takeIf { product in it } })
    }

    /** The signed-out Rewards tab's Sign in asks MainFragment for the sign-in sheet (RewardsViewModel.actionNavTo). */
    @Test
    fun signedOutRewardsTabsSignInOpensTheSignInSheet() {
        val activity = launch()
        compose.onNode(hasText("Rewards") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.rewards.RewardsFragment>() })
        assertNotNull(await { compose.onAllNodes(hasText("Sign in") and hasClickAction()).fetchSemanticsNodes().firstOrNull() })
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
    }

    /** Signs Jane in and opens the Rewards tab, once it shows her points from the stand-in server. */
    private fun openJanesRewardsTab(): ActivityController<MainActivity> {
        val activity = launch()
        signInThroughTheSheet(activity, activity.attached<MainFragment>()!!, "jane@example.com", "Secret123")
        compose.mainClock.autoAdvance = false // the sign-in's loading animation may still run (see openThePharmacyTab)
        compose.onNode(hasText("Rewards") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.rewards.RewardsFragment>() })
        // Jane has 2,750 points at the stand-in server (the compose screen's fixed figure is 6,000).
        assertNotNull("her points", await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodesWithText("2,750", substring = true).fetchSemanticsNodes().firstOrNull()
        })
        return activity
    }

    /**
     * Signs the member in from the More tab's Sign in (the member puts off the biometric set-up that the sheet offers)
     * and waits for the app's hand-over of the sign-in, which ends with its toast; the More tab stays shown.
     */
    private fun signInThroughTheSheet(activity: ActivityController<MainActivity>, main: MainFragment, email: String, password: String) {
        compose.onNode(hasText("More") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.android.more.MoreFragment>()?.takeIf { it.isResumed } })
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        assertNotNull(await { activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() })
        enterTheSheetsCredentialsAndPutOffBiometrics(email, password)
        assertNotNull(await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.sign_in_success_msg) } })
        assertTrue("the sheet's session reaches the account manager", main.accountManager.isLoggedIn())
    }

    /**
     * The sheet's sign-in from a link or home's button also asks for the biometric set-up (showBiometrics), which the
     * member puts off; "Not now" lies past this small screen's edge, so its click is run as its action.
     */
    private fun enterTheSheetsCredentialsAndPutOffBiometrics(email: String, password: String) {
        enterTheSheetsCredentials(email, password)
        assertNotNull(await {
            compose.mainClock.advanceTimeBy(200)
            compose.onAllNodes(hasText("Not now") and hasClickAction()).fetchSemanticsNodes().firstOrNull()
        })
        compose.onNode(hasText("Not now") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Waits for the sign-in sheet to close; its loading overlay animates, so the frames are advanced by hand while the server answers. */
    private fun theSignInSheetCloses(activity: ActivityController<MainActivity>) {
        assertNotNull("the sign-in sheet closes", await {
            compose.mainClock.advanceTimeBy(200)
            if (activity.attached<com.eldenex.feature.authentication.fragment.AuthenticationFragment>() == null) Unit else null
        })
    }

    /** In the open sign-in sheet: the email step, then the password step, then Sign in. */
    private fun enterTheSheetsCredentials(email: String, password: String) {
        compose.onNodeWithText("Email or username").performTextInput(email)
        compose.onNodeWithText("Continue").performClick()
        assertNotNull(await { compose.onAllNodesWithText("Forgot password?").fetchSemanticsNodes().firstOrNull() })
        compose.onNodeWithText("Password").performTextInput(password)
        // The screen under the sheet may have a Sign in of its own (More): the sheet's is the last.
        compose.onAllNodesWithText("Sign in").filter(hasClickAction()).onLast().performClick()
    }

    /** Shows [picture] to the back camera that [preview] runs, frame by frame, until [result] has a value. */
    private fun <T> showToTheCamera(preview: com.eldenex.android.barcode.CameraSourcePreview, picture: java.io.File, result: () -> T?): T? {
        val holder = preview.surfaceView.holder as ShadowSurfaceView.FakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        val source = preview.cameraSource!!
        val frame = PictureFrames.nv21(picture, source.previewSize!!.width, source.previewSize!!.height)
        val camera = shadowOf(CameraSource::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera)
        repeat(300) {
            result()?.let { return it }
            camera.invokePreviewCallback(frame)
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return result()
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
