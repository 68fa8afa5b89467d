package com.eldenex.android.rewards

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eldenex.await
import com.eldenex.viewModelFactories
import com.google.android.gms.wallet.AutoResolveHelper
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.eldenex.feature.rewards.fragment.AutoConversionBottomSheet
import rewards2.RewardsFragmentInjector
import account.auth.Credentials
import analytics2.AnalyticsEvent
import kotlinx.coroutines.runBlocking
import app.account2.SignedInAccounts
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.TrackEventForwarder
import app.core.AppInfo
import app.email.ResourceProvider
import app.featureflag.FeatureFlagRepository
import app.logging.EventSink
import app.logging.Reporter
import app.repository.RewardsRepository
import app.rewards.bonuscash.AddRewardsAccount
import app.rewards.conversion.ConversionPointsSheet
import coil.ImageLoader
import com.eldenex.android.shop.ScanApp
import com.eldenex.android.R
import com.eldenex.logic.bonuscash.RewardsViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedLooper
import payment.PaymentInjector
import rewards2.BarcodeBottomSheet
import rewards2.BarcodeBottomSheetInjector
import stubs.server.StubServer
import toolbar.MessageStore
import toolbar.TitleFactory

/**
 * The view-based rewards tab: saving the rewards card to Google Wallet (job 48; the signed-in
 * member's card link opens the barcode sheet, whose save button sends the card to the wallet), the
 * auto-conversion switch (job 46) and the amounts the tab offers for conversion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApp::class)
class RewardsCardWalletTest {
    private val signedIn = SignedInAccounts()
    private val events = mutableListOf<AnalyticsEvent>()
    private val toolbar = object : MessageStore {
        var state = TitleFactory()
        override fun value() = state
        override fun update(value: TitleFactory) { state = value }
        override fun stream(): Observable<TitleFactory> = Observable.just(state)
    }
    private val viewModel = signedIn.run {
        RewardsViewModel(
            accounts, preferences, AppInfo(), services, RewardsRepository(services),
            TrackEventForwarder(unused<Reporter>()), toolbar, unused<FeatureFlagRepository>(),
            AddRewardsAccount(authStatus, authEvents, signIn), aep,
        )
    }

    /** What the graph's fragment component does for the tab (FragmentMembersInjector.injectAndroidRewardsFragment). */
    inner class RewardsComponent : FragmentComponent, GeneratedComponent, PaymentInjector, BarcodeBottomSheetInjector, RewardsFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectAndroidRewardsFragment(fragment: RewardsFragment) {
            val context = RuntimeEnvironment.getApplication()
            fragment.brand = galrira.NetworkModule.provideColorTheme(null, context)
            fragment.imageLoader = ImageLoader(context)
            fragment.sessionState = signedIn.accounts
            fragment.raPreferenceManager = signedIn.preferences
            fragment.trackAEPEvent = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { events += aepEventData } })
            fragment.milestonesAdapter = ResourceProvider(context)
        }

        override fun injectBarcodeBottomSheet(barcodeBottomSheet: BarcodeBottomSheet) {
            val context = RuntimeEnvironment.getApplication()
            barcodeBottomSheet.brand = galrira.NetworkModule.provideColorTheme(null, context)
            barcodeBottomSheet.imageLoader = ImageLoader(context)
        }

        override fun injectRewardsFragment(fragment: AutoConversionBottomSheet) {
            val context = RuntimeEnvironment.getApplication()
            fragment.brand = galrira.NetworkModule.provideColorTheme(null, context)
            fragment.imageLoader = ImageLoader(context)
        }

        override fun getHiltInternalFactoryFactory() = viewModelFactories(RewardsViewModel::class.java to { viewModel })
    }

    @After
    fun stop() = StubServer.stop()

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    private fun SemanticsNode.switch(): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.ToggleableState) != null) this
        else children.firstNotNullOfOrNull { it.switch() }

    /** Waits until [text] is shown. */
    private fun waitFor(view: () -> View?, text: String) = await { view()?.let { composeRoot(it) }?.semanticsOwner?.unmergedRootSemanticsNode?.find(text) }

    /** Clicks the node that handles a click on [text], once it is shown. */
    private fun click(view: () -> View?, text: String) {
        await {
            var node = view()?.let { composeRoot(it) }?.semanticsOwner?.unmergedRootSemanticsNode?.find(text)
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until the member's card is loaded: the tab loads the loyalty profile off the main thread and
     * hands it to the main looper (observeOn the main thread), so this runs the main looper and waits on it
     * for the next message until the card is there.
     */
    private fun waitForTheCard(screen: RewardsFragment) {
        val mainLooper = Shadow.extract<ShadowPausedLooper>(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (screen.walletCard == null && System.currentTimeMillis() < deadline) {
            mainLooper.idle()
            if (screen.walletCard == null) mainLooper.poll(250)
        }
        mainLooper.idle()
    }

    @Test
    fun theCardsSaveButtonSendsTheMembersCardToTheWallet() {
        // Jane is signed in and a rewards member.
        signedIn.sessions.setCurrentUser(runBlocking {
            signedIn.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow()
        }.copy(isEnrolledInWellness = true))
        val activity = Robolectric.buildActivity(WalletHost::class.java).setup().get()
        activity.component = RewardsComponent()
        val screen = RewardsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        waitForTheCard(screen)
        click({ screen.view }, "View rewards card")
        val sheet = screen.childFragmentManager.fragments.single() as BarcodeBottomSheet
        assertEquals("W-555001", sheet.requireArguments().getString("KEY_BARCODE_CONTENT"))
        assertEquals("W-555001", screen.walletCard!!.barcodeValue)

        click({ sheet.view }, "Save to phone")
        assertEquals("GPay Save to Phone| Rewards Screen | Store Rewards Card", events.last().evarsMap["eVar7"])
        // This device has no Google Wallet: the save is refused, and the refusal comes back to the
        // activity under the save request's code.
        assertEquals(listOf(888 to AutoResolveHelper.RESULT_ERROR), activity.results)
    }

    @Test
    fun theAutoConversionSwitchTurnsAutoConversionOnAtTheServerWithTheSheetsChoice() {
        signedIn.sessions.setCurrentUser(runBlocking {
            signedIn.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow()
        }.copy(isEnrolledInWellness = true))
        val activity = Robolectric.buildActivity(WalletHost::class.java).setup().get()
        activity.component = RewardsComponent()
        val screen = RewardsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // The switch is pressed once the server's answer (auto-conversion off) is shown.
        val root = { composeRoot(screen.requireView())!!.semanticsOwner.unmergedRootSemanticsNode }
        waitFor({ screen.view }, "Off: turn on to get EldeNex BonusCash automatically")
        val switch = root().switch()!!
        assertEquals(ToggleableState.Off, switch.config[SemanticsProperties.ToggleableState])
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.childFragmentManager.fragments.single() as AutoConversionBottomSheet
        click({ sheet.view }, "Turn on")

        // Jane has fewer points than the 1,000 the sheet offers first, so only the setting is sent;
        // the server's answer turns the switch on with the chosen threshold.
        waitFor({ screen.view }, "On: converts when you reach 1000 points")
        assertEquals(ToggleableState.On, root().switch()!!.config[SemanticsProperties.ToggleableState])
        assertEquals("Y", viewModel.convertPointsData!!.autoPointConversionFlag)
        assertEquals("Automatic conversion is on.", screen.binding!!.messageLayout.secondaryMessage.layoutCustomMessage!!.titleText.text.toString())
        assertEquals(6, viewModel.bonusCashLimit)
    }

    /** The conversion sheet's amounts (ConversionPointsHost): whole thousands, never past the balance, 1,000 points = $2. */
    @Test
    fun conversionAmountsAreWholeThousandsWithinTheBalance() {
        val screen = RewardsFragment().apply { maxPoints = 2500 }
        assertEquals(2000, screen.pointsRequiredFor(3700))
        assertEquals(1000, screen.pointsRequiredFor(1700))
        assertEquals(2000, screen.parseAmount("1000"))
        assertEquals(2000, screen.parseAmount("2000"))
        assertEquals(1000, screen.parseAmount(""))
        assertEquals(4.0, screen.cashValueOf(2500), 0.0)
    }

    /** The conversion sheet opens with its points field empty; plus puts in the first 1,000 points. */
    @Test
    fun theConversionSheetsPlusButtonStartsTheEmptyFieldAtAThousand() {
        val activity = Robolectric.buildActivity(WalletHost::class.java).setup().get()
        val sheet = ConversionPointsSheet().apply {
            host = RewardsFragment().apply { maxPoints = 2500 }
            arguments = Bundle().apply { putInt("reward_points", 2500) }
        }
        sheet.show(activity.supportFragmentManager, "f")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.binding!!.plusButton.performClick()
        assertEquals("1000", sheet.binding!!.editText.text.toString())
    }
}

/** A host like the app's activity for the wallet's answer: it keeps the results it is handed. */
class WalletHost : FragmentActivity(), GeneratedComponentManager<Any> {
    lateinit var component: FragmentComponent
    val results = mutableListOf<Pair<Int, Int>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    @Deprecated("the wallet hands its answer to onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        results += requestCode to resultCode
    }

    override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build() = component
        }
    }
}
