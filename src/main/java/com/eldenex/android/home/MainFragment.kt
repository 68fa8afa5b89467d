/*
 * Hosts the app's tab navigation and turns view-model events, launch intents, push-notification
 * extras and deep-link strings into navigation on a nested NavController. onViewCreated finds that
 * controller, sets its graph once, puts the Compose app bar and bottom bar on it, and subscribes
 * to the view model's LiveData and Rx streams. handleDeepLink sets the linkToPrescription and
 * isFlowRiteCareReminders flags, which the access methods then read to decide between sign-in, the
 * password screen, pharmacy-account connection or the target screen. onDestinationChanged keeps
 * the shared Compose states for the back icon, the up action and the title in step with the
 * current destination. Every navigation goes through navController with ?., so nothing navigates
 * until onViewCreated has set it, and Rx subscriptions live in compositeDisposable until
 * onDestroyView clears them.
 */
package com.eldenex.android.home

import app.fragments.support.AppUpdateDialogShower
import app.fragments.support.LogicResultConsumer
import app.fragments.support.SignInResultHandler
import app.fragments.support.AuthEventObserver
import app.localstore.addStoreGraph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.account2.AccountManager
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import signin.state.SignInMode
import app.menu.ComposeMenuItem
import com.adobe.marketing.mobile.CampaignClassic
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.logic.home.MainFragmentViewModel
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import deeplink.deepLinkRequest
import deeplink.deepLinkRequestFor
import deeplink.deepLinkToNavController
import app.ui.dialogs.showOkDialog
import app.datastore.putString
import io.reactivex.rxjava3.subjects.BehaviorSubject
import permission.GrantStatus
import app.featureflag.FeatureFlagRepository
import icons.NavigationIcons
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import links.ExternalLinkHandler
import app.core.DebugLog
import app.fragments.support.HomeScreenContent
import app.fragments.support.MainScreenContent
import app.ui2.Brand
import coil.ImageLoader
import permission.PermissionType
import refill.RefillApi
import app.preferences.PreferenceManager
import app.profile.RatingPreferences
import app.signup.SignupAction
import app.dialog.DialogUtils
import app.fragments.support.RefillPickupDataHandler

@AndroidEntryPoint
class MainFragment : app.fragments.support.MainHiltFragmentBase(R.layout.fragment_main),
    NavController.OnDestinationChangedListener {

    /**
     * Holds the state and helpers that the Compose content and the sign-in flow reach without a
     * fragment field, each taking the MainFragment to act on.
     */
    companion object {
        /**
         * One title state in the companion, so it is shared by every MainFragment instance;
         * onDestinationChanged writes it on each destination change.
         */
        @JvmField
        val titleState: MutableState<String?> = mutableStateOf(null)

        /**
         * Shows the session-expiry error dialog with showPasswordScreen as one of its callbacks;
         * nothing is shown when DialogUtils finds no main activity.
         */
        internal fun showPasswordDialog(fragment: MainFragment) {

            DialogUtils.getMainActivity(fragment)?.let { activity ->
                activity.showOkDialog(
                    fragment.getString(R.string.error),
                    fragment.getString(R.string.error_msg_session_expiry),
                    fragment.getString(R.string.startup_ok),
                    {},
                    fragment::showPasswordScreen
                )
            }
        }

        /**
         * Opens the sign-in sheet as single-top, so a second request does not stack a second
         * sheet; the username is passed only while onboarding, otherwise an empty string goes in
         * the bundle.
         */
        fun navigateToSignIn(
            fragment: MainFragment,
            showBiometrics: Boolean = false,
            onboarding: Boolean = false,
            requestRewards: Boolean = false,
            requestCode: Int = 0,
            username: String = "",
            signinIntention: String = "unknown",
        ) {
            fragment.navController?.navigate(
                R.id.authentication_fragment,
                bundleOf(
                    Pair("AUTHENTICATION_TYPE", SignInMode.SIGN_IN),
                    Pair("SHOW_BIOMETRICS", showBiometrics),
                    Pair("USERNAME", if (onboarding) username else ""),
                    Pair("SIGNIN_INTENTION", signinIntention),
                ),
                navOptions { launchSingleTop = true }
            )

            // Each of these flags calls startAuthentication on its own with the same request code,
            // after the sheet has been asked for.
            if (onboarding) {
                fragment.startAuthentication(requestCode)
            }

            if (requestRewards) {
                fragment.startAuthentication(requestCode = requestCode)
            }
        }
    }

    /**
     * Scoped to this fragment by viewModels(); every other member reaches it through the viewModel
     * property.
     */
    private val fragmentHiltViewModel: MainFragmentViewModel by viewModels()

    /**
     * Null until onViewCreated finds the controller of the container view; callers use ?., so an
     * earlier call does nothing.
     */
    var navController: NavController? = null

    @Inject
    lateinit var raPreferenceManager: PreferenceManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var bridgeHelper: FeatureFlagRepository

    @Inject
    lateinit var preferencesDataStore: DataStore<Preferences>

    @Inject
    lateinit var appConfig: RatingPreferences

    @Inject
    lateinit var pharmacyRepository: RefillApi

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var brand: Brand

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Request codes and flags are held on the fragment, so they last for the fragment's life and
     * not just for one view.
     */
    var pendingRequestCode: Int = 0
    internal var linkToPrescription: Boolean = false
    internal var isFlowRiteCareReminders: Boolean = false
    /**
     * Run at most once, when pendingActionEvent fires, and then cleared in onViewCreated.
     */
    private var pendingCallback: (() -> Unit)? = null
    var passwordDialog: Dialog? = null
    var errorDialog: Dialog? = null
    /**
     * Collects the Rx subscriptions made here; onDestroyView clears it, and clear() leaves it
     * usable for the subscriptions of the next view.
     */
    private val compositeDisposable = CompositeDisposable()
    private val logger = DebugLog()

    val navigationIcon: MutableState<Painter?> = mutableStateOf(null)
    private val deeplinkSignInSet = emptySet<String>()
    val navigateUpState: MutableState<(() -> Unit)?> = mutableStateOf(null)

    /**
     * Five bottom-tab entries, each pairing a graph id and a label with an active and an inactive
     * icon.
     */
    val bottomTabs = listOf(
        ComposeMenuItem(
            R.id.home_graph, R.string.tab_home,
            R.drawable.ic_ra_home_tab_active, R.drawable.ic_ra_home_tab_inactive
        ),
        ComposeMenuItem(
            R.id.pharmacy_graph, R.string.tab_pharmacy,
            R.drawable.ic_pharmacy_active, R.drawable.ic_pharmacy_inactive
        ),
        ComposeMenuItem(
            R.id.shop_graph, R.string.tab_shop,
            R.drawable.ic_shop_tab_active, R.drawable.ic_shop_tab_inactive
        ),
        ComposeMenuItem(
            R.id.rewards_graph, R.string.tab_rewards,
            R.drawable.ic_rewards_tab_active, R.drawable.ic_rewards_tab_inactive
        ),
        ComposeMenuItem(
            R.id.more_graph, R.string.tab_more,
            R.drawable.ic_more_tab_active, R.drawable.ic_more_tab_inactive
        )
    )

    /**
     * Destinations that count as tab roots: on them onDestinationChanged hides the back icon and
     * the up action.
     */
    private val topLevelDestinationIds = arrayOf(
        R.id.HomeFragment,
        R.id.PharmacyFragment,
        R.id.ShopFragment,
        R.id.RewardsFragment,
        R.id.moreFragment
    )

    private val requestResultListener: (String, Bundle) -> Unit = { _, _ -> }

    /**
     * handleCollisions chooses the sign-up action: true starts ADD_REWARDS, false (the default)
     * starts SIGN_IN; the request code is handed on to the view model unchanged.
     */
    internal fun startAuthentication(requestCode: Int, handleCollisions: Boolean = false) {
        val viewModel = viewModel
        val action =
            if (handleCollisions) SignupAction.ADD_REWARDS else SignupAction.SIGN_IN
        viewModel.startAuthentication(action, handleCollisions, requestCode)
    }

    /**
     * Opens the password screen through the deep link that dl_password names.
     */
    private fun showPasswordScreen() {
        navController?.navigate(deepLinkRequestFor(R.string.dl_password, this))
    }

    private fun reAuthenticateUser() {
        navigateToSignIn(this)
    }

    /**
     * The dialog has an empty title; reAuthenticateUser, which opens the sign-in sheet, goes in as
     * one of its callbacks.
     */
    fun showReAuthenticateDialog() {
        DialogUtils.getMainActivity(this)?.let {
            it.showOkDialog(
                "",
                getString(R.string.error_msg_session_expiry),
                getString(android.R.string.ok),
                {},
                ::reAuthenticateUser
            )
        }
    }

    /**
     * The bundle carries the linkToPrescription flag, the user's pharmacy enrolment and the caller
     * tag "homeFragment" to the manage-prescriptions screen.
     */
    private fun navigateToManagePrescriptions() {
        val pharmaySession = raPreferenceManager.getUser().enrolledInPharmacy
        navController?.navigate(
            deepLinkRequest(
                R.string.dl_manage_prescriptions,
                bundleOf(
                    "link_to_prescription" to linkToPrescription,
                    "keypharmacy" to pharmaySession,
                    "key_from" to "homeFragment"
                )
            )
        )
    }

    /**
     * Only a signed-in, pharmacy-enrolled user whose pharmacy session is not logged in, arriving
     * through a prescription link, is stopped at the password screen first; every other case goes
     * straight to manage prescriptions.
     */
    private fun reviewPharmacyAccess() {
        if (viewModel.accountManager.isLoggedIn() && raPreferenceManager.getUser().enrolledInPharmacy) {
            if (!viewModel.accountManager.pharmacyLoggedIn && linkToPrescription) {
                val bundle = Bundle().apply {
                    putBoolean("link_to_prescription", linkToPrescription)
                    // Request key 6 is both put in the bundle and used as the result-listener key
                    // "6", so the password screen's answer reaches this fragment.
                    putInt("fragmentRequestKey", 6)
                }
                setFragmentResultListener("6", requestResultListener)
                navController?.navigate(
                    deepLinkRequest(R.string.dl_password, bundle)
                )
            } else {
                navigateToManagePrescriptions()
            }
        } else {
            navigateToManagePrescriptions()
        }
    }

    /**
     * A signed-in user without loyalty enrolment is sent to connect rewards, an enrolled one to
     * the rewards tab; a signed-out user is sent to sign in with request code 52.
     */
    internal fun navigateToRewards() {
        if (viewModel.accountManager.isLoggedIn()) {
            if (!accountManager.isLoyaltyEnrolled()) {
                navController?.navigate(
                    R.id.connectRewards_fragment,
                    Bundle.EMPTY
                )
            } else {
                navController?.navigate(R.id.rewards_graph)
            }
        } else {
            navigateToSignIn(
                this,
                requestRewards = true,
                requestCode = 52
            )
        }
    }

    /**
     * For a prescription link: a signed-in user not enrolled in pharmacy gets the standard session
     * fetched and the pharmacy account connected first; an enrolled user goes on to
     * reviewPharmacyAccess; a signed-out user is sent to sign in with request code 2.
     */
    internal fun navigateToPrescriptionsOrPassword() {
        if (linkToPrescription) {
            if (viewModel.accountManager.isLoggedIn()) {
                try {
                    if (!raPreferenceManager.getUser().enrolledInPharmacy) {
                        val standardSession = viewModel.accountManager.getStandardSession()
                        // The session is fetched on the IO scheduler and handled on the main
                        // thread; a null session id or an error leaves the user where they are,
                        // with no navigation.
                        standardSession
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(
                                { session ->
                                    val sessionId = session.sessionId
                                    if (sessionId != null) {
                                        viewModel.connectPharmacyAccount(sessionId)
                                    }
                                },
                                {}
                            )?.addTo(compositeDisposable)
                    } else {
                        reviewPharmacyAccess()
                    }

                } catch (e: NullPointerException) {
                    e.message
                }
            } else {
                navigateToSignIn(
                    this,
                    showBiometrics = true,
                    requestRewards = true,
                    requestCode = 2
                )
            }
        } else {
            reviewPharmacyAccess()
        }
    }

    /**
     * Same gate as reviewPharmacyAccess but for the care-reminders flow: only a signed-in,
     * enrolled user without a pharmacy login, in that flow, sees the password screen with request
     * key 6; everyone else opens care reminders.
     */
    private fun reviewRiteCareAccess() {
        if (viewModel.accountManager.isLoggedIn() && raPreferenceManager.getUser().enrolledInPharmacy) {
            if (!viewModel.accountManager.pharmacyLoggedIn && isFlowRiteCareReminders) {
                setFragmentResultListener("6", requestResultListener)
                navController?.navigate(
                    deepLinkRequest(
                        R.string.dl_password,
                        bundleOf(
                            "fragmentRequestKey" to 6,
                            "is_flow_ritecare_reminders" to isFlowRiteCareReminders
                        )
                    )
                )
            } else {
                navController?.navigate(deepLinkRequestFor(R.string.dl_care_reminders, this))
            }
        } else {
            navController?.navigate(deepLinkRequestFor(R.string.dl_care_reminders, this))
        }
    }

    /**
     * Mirrors navigateToPrescriptionsOrPassword for care reminders: the session fetch and account
     * connection, the sign-in with code 2, and reviewRiteCareAccess when the flag is off or the
     * user is already enrolled.
     */
    internal fun handleRiteCareReminderAccess() {
        if (isFlowRiteCareReminders) {
            if (viewModel.accountManager.isLoggedIn()) {
                try {
                    if (!raPreferenceManager.getUser().enrolledInPharmacy) {
                        val standardSession = viewModel.accountManager.getStandardSession()
                        standardSession?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                                { session ->
                                    val sessionId = session.sessionId
                                    if (sessionId != null) {
                                        viewModel.connectPharmacyAccount(sessionId)
                                    }
                                },
                                {}
                            )?.addTo(compositeDisposable)
                    } else {
                        reviewRiteCareAccess()
                    }

                } catch (e: NullPointerException) {
                    e.message
                }
            } else {
                navigateToSignIn(
                    this,
                    showBiometrics = true,
                    requestRewards = true,
                    requestCode = 2
                )
            }
        } else {
            reviewRiteCareAccess()

        }
    }

    /**
     * The only way the rest of the fragment reaches the Hilt view model.
     */
    val viewModel: MainFragmentViewModel
        get() = fragmentHiltViewModel

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and come
     * back with the next onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val view1 = view.findViewById<View>(R.id.container)
        navController = Navigation.findNavController(view1)
        // The tabs' graph is set once (a restored back stack waits for it): nav_tabs with the store graph built in code.
        navController?.takeIf { it.currentDestination == null }?.let { tabs ->
            tabs.setGraph(tabs.navInflater.inflate(R.xml.nav_tabs).also { addStoreGraph(it, tabs.navigatorProvider, resources) }, null)
        }
        // Each of these view-model events maps to one dialog or navigation method of this
        // fragment.
        viewModel.sessionExpiredEvent.observe(viewLifecycleOwner) {
            showPasswordDialog(this)
        }
        viewModel.reAuthenticateEvent.observe(viewLifecycleOwner) {
            showReAuthenticateDialog()
        }
        viewModel.signInRequiredEvent.observe(viewLifecycleOwner) {
            navigateToSignIn(this)
        }
        viewModel.rewardsNavigationEvent.observe(viewLifecycleOwner) {
            navigateToRewards()
        }
        val model = viewModel
        model.passwordDialogEvent.observe(viewLifecycleOwner) {
            passwordDialog?.dismiss()
        }
        model.errorDialogEvent.observe(viewLifecycleOwner) {
            errorDialog?.dismiss()
        }
        // The callback is cleared after it runs, so a repeated event does not run it a second
        // time.
        model.pendingActionEvent.observe(viewLifecycleOwner) {
            pendingCallback?.invoke()
            pendingCallback = null
        }
        // A finished sign-in (startAuthentication) hands on its request code: 52 goes on to
        // rewards, 2 to prescriptions or reminders. The sign-in sheet closes itself once the
        // sign-in is done, and closing it pops every dialog opened above it, so the code is handled
        // when the sheet is no longer the current destination. The wait ends with the view: a code
        // that arrives while the view is gone is not handed to a destroyed view.
        model.requestCodeEvent.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                navController?.currentBackStackEntryFlow?.first { entry -> entry.destination.id != R.id.authentication_fragment }
                SignInResultHandler(this@MainFragment)(it)
            }
        }
        // Sign-in requests that the screens raise (AuthIntent: sign in, create account, add rewards,
        // connect the pharmacy, sign-in options, family link, session expiry) open their screens.
        viewLifecycleOwner.lifecycleScope.launch { AuthEventObserver(this@MainFragment).observe() }
        // The start-up details' appDisabled flag: "y" forces the update, "n" offers it.
        model.visibility.observe(viewLifecycleOwner, AppUpdateDialogShower(this)::invoke)
        // The server's refill and pickup counts (fetchPrescriptionCounts, on each resume) go to the pharmacy tab's badge.
        model.refillPickup.observe(viewLifecycleOwner, RefillPickupDataHandler(this)::invoke)
        // The Compose app bar and bottom bar are set only once a controller exists; the
        // destination listener is added in the same step, so titles and back icons follow the same
        // controller.
        navController?.let { controller ->
            view.findViewById<ComposeView>(R.id.appBarLayout).apply {
                setContent {
                    HomeScreenContent(
                        navController = controller,
                        this@MainFragment
                    )
                }
            }
            view.findViewById<ComposeView>(R.id.bottom_navigation).apply {
                setContent {
                    MainScreenContent(
                        navController = controller, this@MainFragment
                    )
                }
            }
            controller.addOnDestinationChangedListener(this)
        }
        // Runs with isNewIntent false, so on view creation only an ACTION_VIEW intent or the
        // custom push action of the launching activity is acted on.
        handleIntent(DialogUtils.getMainActivity(this)?.intent, false)
        // Global events reach LogicResultConsumer on the main thread; stream errors are only
        // logged.
        viewModel.globalEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LogicResultConsumer(this),
                { error -> logger.println("Global event error: ${error.message}") }
            )
            .addTo(compositeDisposable)

        // Toolbar events and their errors are only written to the debug log.
        viewModel.toolbarStream.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { event -> logger.println("Toolbar event: $event") },
            { error -> logger.println("Toolbar event error: ${error.message}") }
        ).addTo(compositeDisposable)
    }

    /**
     * Keeps the shared Compose states in step with each destination change: icon, up action,
     * title, and the start of sign-in when the sheet opens.
     */
    override fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        // A destination counts as a tab root when it matches one of topLevelDestinationIds; on a
        // tab root the back icon and the up action are cleared.
        val isTopLevelDestination =
            topLevelDestinationIds.any { destination.id == it || destination.route == getString(it) }
        if (isTopLevelDestination) {
            navigationIcon.value = null
            navigateUpState.value = null
        } else {
            navigationIcon.value = NavigationIcons.back()
            navigateUpState.value = { navController.navigateUp() }
        }

        // A "TITLE" argument wins; without it the destination's label is used, and a nonzero
        // title_key can then replace that label.
        val title = bundle?.getString("TITLE", null)
        titleState.value = title ?: this.navController?.currentDestination?.label?.toString()
        // A web page's title comes as a string resource (title_key, WebViewArgs and WebViewNavigationAction).
        bundle?.getInt("title_key")?.takeIf { title == null && it != 0 }?.let { titleState.value = getString(it) }
        // Whichever screen opens the sign-in sheet, its sign-in is handed over to the app; a screen that waits for
        // the sheet's answer names its key ("fragmentRequestKey", as a pharmacy tile does), and SignInResultHandler
        // answers it under that key once the hand-over is done. MainFragment's own requests (navigateToSignIn with
        // requestRewards) then start it again with their own code.
        if (destination.id == R.id.authentication_fragment && !viewModel.isAuthenticating) {
            startAuthentication(bundle?.getInt("fragmentRequestKey") ?: 0)
        }
    }

    /**
     * A null intent does nothing; ACTION_VIEW goes to handleDeepLink from its data URI, while push
     * extras are read only for a new intent or the custom action.
     */
    fun handleIntent(intent: Intent?, isNewIntent: Boolean) {
        if (intent != null) {
            logger.println("Action: " + intent.action + "Extras " + intent.extras)
            val action = intent.action
            // The in-store extra, when present, is kept in RAApplication.storeCode before any
            // routing.
            if (intent.getStringExtra("Action_Instore") != null) {
                RAApplication.storeCode = intent.getStringExtra("Action_Instore")
            }
            if (Intent.ACTION_VIEW == action) {
                logger.println("Action URI: " + intent.data)
                handleDeepLink(getDeepLinkUri(intent.data.toString()))
            } else if (isNewIntent || "riteaidmobile" == intent.action) {
                logger.println("Action From isNewIntent" + intent.data)
                val extras = intent.extras
                if (extras != null) {
                    val dId = extras.getString("_dId")
                    val mcID = extras.getString("_mId")
                    // A notification is reported to CampaignClassic only when both the _dId and
                    // the _mId extras are present.
                    if (dId != null && mcID != null) {
                        val trackInfo: MutableMap<String, String> = HashMap()
                        trackInfo["_mId"] = mcID
                        trackInfo["_dId"] = dId
                        CampaignClassic.trackNotificationReceive(trackInfo)
                    }
                    // A non-empty "url" wins over "customURL"; "customURL" falls back to
                    // "navigation_fragment" and then to an empty string, so both values are
                    // non-null here.
                    val value_url = extras.getString("url", "")!!
                    val value_customURL = extras.getString("customURL", extras.getString("navigation_fragment", ""))!!
                    if (value_url.length > 0) {
                        val intent_url =
                            Intent(Intent.ACTION_VIEW, value_url.toUri())
                        try {
                            // The first attempt pins a fixed browser package; if starting it
                            // throws, the catch starts the same URI with no package set.
                            intent_url.setPackage("com.android.chrome")
                            intent_url.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            requireActivity().startActivity(intent_url)
                        } catch (ex: Exception) {
                            // Fall back to an intent without a fixed package
                            val fallbackIntent = Intent()
                            fallbackIntent.setData(value_url.toUri())
                            fallbackIntent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                            requireActivity().startActivity(fallbackIntent)
                        }
                    } else if (value_customURL.length > 0) {
                        // Branch order decides: a medication-reminder link is checked first, then
                        // a store-number link, and any other custom URL goes to handleDeepLink.
                        if (value_customURL.contains(getString(R.string.push_medication_reminder))) {
                            val reminderIdString = value_customURL.toUri().getQueryParameter(
                                "reminderId"
                            )
                            // reminderId is parsed with toLong, so a non-numeric value throws; a
                            // missing parameter leaves the bundle without a reminderId.
                            val reminderId = reminderIdString?.toLong()
                            val bundle = Bundle()
                            bundle.apply {
                                if (reminderId != null) {
                                    putLong("reminderId", reminderId)
                                }
                            }
                            // Navigation is posted 5000 ms later on the current thread's looper;
                            // with no looper on this thread nothing is posted.
                            Looper.myLooper()?.let {
                                Handler(it).postDelayed(
                                    { notifyToReminderFragment(bundle) },
                                    5000
                                )
                            }
                        } else if (value_customURL.contains(getString(R.string.push_store_number))) {
                            val storeNumber = value_customURL.toUri().getQueryParameter(
                                "storeNumber"
                            )
                            Looper.myLooper()?.let { it1 ->
                                Handler(it1).postDelayed(
                                    { notifyToPharmacyFragment(storeNumber) },
                                    5000
                                )
                            }
                        } else {
                            handleDeepLink(getDeepLinkUri(value_customURL))
                        }
                    }
                }
            }
        }
    }
    /**
     * Marks the bundle as coming from a push notification and opens care reminders with it.
     */
    private fun notifyToReminderFragment(bundle: Bundle?) {
        bundle?.putBoolean("fromPushNotification",true)
        navController?.navigate(R.id.care_reminder, bundle)

    }
    /**
     * Opens the pharmacy fragment by its destination id.
     */
    private fun notifyToPharmacyFragment(storeNumber: String?) {
        navController?.navigate(R.id.pharmacyFragment)
    }
    /**
     * Returns its argument as given.
     */
    private fun getDeepLinkUri(uri: String): String {
        return uri
    }

    /**
     * Branches are tested in order with substring matches, and the first match wins, so a link
     * that contains two known fragments is handled by the earlier branch; anything unmatched opens
     * externally.
     */
    fun handleDeepLink(deepLink: String) {
        when {
            deepLink.contains("username-recovery") -> {
                ExternalLinkHandler.open(requireActivity(), deepLink)
            }

            deepLink.contains(getString(R.string.dl_pharmacy)) || deepLink.contains(getString(R.string.push_brand_pharmacy)) -> {
                navController?.navigate(R.id.pharmacy_graph)
            }
            deepLink.contains(getString(R.string.dl_store_location)) -> {
                navController?.navigate(R.id.store_graph, Bundle.EMPTY)
            }

            // linkToPrescription is reset, and navigation happens only when the camera permission
            // comes back GRANTED; a denial or a stream error does nothing.
            deepLink.contains(getString(R.string.dl_online_prescription_refills)) -> {
                // The camera permission is requested before continuing
                linkToPrescription = false
                DialogUtils.getMainActivity(this)?.permissionHelper?.request(
                    requireActivity(),
                    arrayOf(
                        PermissionType.CAMERA
                    ),
                    true
                )?.map { result ->
                    result == GrantStatus.GRANTED
                }?.subscribe(
                    { granted ->
                        if (granted) {
                            navController?.navigate(
                                deepLinkRequestFor(R.string.dl_online_prescription_refills, this)
                            )
                        }
                    },
                    {}
                )?.addTo(compositeDisposable)
            }

            // Setting the flag before the call is what makes navigateToPrescriptionsOrPassword
            // take its prescription-link path.
            deepLink.contains(getString(R.string.dl_manage_prescriptions)) -> {
                linkToPrescription = true
                navigateToPrescriptionsOrPassword()
            }
            // The flag likewise steers handleRiteCareReminderAccess into its reminders path.
            deepLink.contains(getString(R.string.push_care_reminders)) -> {
                isFlowRiteCareReminders = true
                handleRiteCareReminderAccess()
            }
            deepLink.contains(getString(R.string.dl_rx_transfer1)) || deepLink.contains(
                getString(
                    R.string.dl_rx_transfer
                )
            ) -> {
                //transfer prescription
                navController?.apply {
                    deepLinkToNavController(deepLink)
                }
            }
            deepLink.contains(getString(R.string.dl_weekly_ad)) -> {
                navController?.navigate(R.id.weekly_ads_graph)
            }
            // The store graph gets the last known location when the prefs' BehaviorSubject holds a
            // value; otherwise the bundle asks the store screen to request location.
            deepLink.contains(getString(R.string.dl_store_locator)) -> {
                navController?.apply {
                    val bundle: Bundle = with(viewModel.prefs) {
                        if ((lastLocation as BehaviorSubject<Location>).hasValue()) {
                            val lastLocation: Location? = (lastLocation as BehaviorSubject<Location>).value
                            LocalStoreViewModel.LocatorExtras.createLocationBundle(
                                lastLocation?.latitude,
                                lastLocation?.longitude,
                                null,
                                false
                            )
                        } else {
                            Bundle().apply {
                                putInt("SCENE_INDEX", 17)
                                putBoolean("REQUEST_LOCATION", true)
                            }
                        }
                    }
                    // "fromToolbar" set to 1 is added in both cases, after the location bundle has
                    // been chosen.
                    bundle.putInt("fromToolbar", 1)
                    navController?.navigate(R.id.store_graph, bundle)
                }
            }
            deepLink.contains(getString(R.string.dl_load_to_card)) -> {
                navController?.apply {
                    deepLinkToNavController(deepLink)
                }
            }
            deepLink.contains(getString(R.string.push_weekly_ad)) -> {
                navController?.navigate(R.id.weekly_ads_graph)
            }
            // Matched by parsed URI: scheme https and this host, both compared case-insensitively,
            // open inside the in-app web view under the photo tab title.
            deepLink.toUri().let {
                it.scheme.equals("https", ignoreCase = true) &&
                    it.host.equals("photo.store.example", ignoreCase = true)
            } -> {
                val bundle: Bundle =
                    bundleOf("TITLE" to getString(R.string.tab_photo), "url_key" to deepLink)
                navController?.navigate(R.id.action_MoreFragment_to_WebviewCacheFragment, bundle)
            }
            deepLink.contains("/myaccount/bonus-cash") -> {
                navigateToRewards()
            }
            else -> {
                ExternalLinkHandler.open(requireActivity(), deepLink)
            }
        }
    }

    /**
     * The back callback is registered with this fragment as its lifecycle owner, so it only
     * handles back presses while the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogUtils.getMainActivity(this)?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // When the nested controller has nothing left to pop, the task is moved to
                        // the back instead of the activity being finished.
                        if (navController?.popBackStack() == false) {
                            DialogUtils.getMainActivity(this@MainFragment)
                                ?.moveTaskToBack(true)
                        }
                    }
                })
        }
    }

    /**
     * Clearing here ends the Rx subscriptions made for this view; onViewCreated adds new ones to
     * the same container.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()

        // A positive retry count is saved as the linked-account badge text; zero or less leaves
        // the stored value as it is.
        if (RAApplication.retryCount > 0) {
            raPreferenceManager.prefs.putString(
                "LINKED_ACCOUNT_BADGE",
                "${RAApplication.retryCount}"
            )
        }
        // Both checks run on every resume; the prescription counts feed the pharmacy badge through
        // the refillPickup observer.
        viewModel.app_version_checkUpdate()
        viewModel.fetchPrescriptionCounts()
        // Takes the first of these three ids, in array order, that appears anywhere on the back
        // stack; without a pharmacy login the user is moved off these screens.
        navController?.let { controller ->
            intArrayOf(
                R.id.RxLinkedAccountsFragment,
                R.id.RxReceiptFragment,
                R.id.LocalStoreFragment
            ).firstOrNull { id ->
                controller.currentBackStack.value.lastOrNull { it.destination.id == id } != null
            }
        }?.let { fragmentId ->
            if (!accountManager.pharmacyLoggedIn) {
                // With Home on top of the stack, nothing is popped.
                if(navController?.currentBackStackEntry?.destination?.id ==R.id.HomeFragment){
                    return@let
                }
                // Pops back to the pharmacy fragment if it is on the stack; only when it is not,
                // and the screen found is the linked-accounts one, does it pop to Home and, if
                // that worked, open the pharmacy tab.
                if (navController?.popBackStack(R.id.PharmacyFragment, false) == false) {
                    if (fragmentId == R.id.RxLinkedAccountsFragment) {
                        if(navController?.popBackStack(R.id.HomeFragment, false) == true){
                            navController?.navigate(R.id.pharmacy_graph)
                        }
                    }
                }
            }
        }
    }


}
