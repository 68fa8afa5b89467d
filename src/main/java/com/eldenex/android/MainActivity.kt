/*
 * Hosts the app's navigation and ties device, session, location, permission, review-prompt and
 * analytics work to the activity lifecycle. onCreate stores the screen size as device details and
 * clears a stale session. It also registers a local receiver whose broadcast can open the in-app
 * review flow; onDestroy unregisters it, stops location updates and resets the stored loyalty
 * profile. Each resume refreshes the push token, device id, loyalty data and a home page-load
 * event. Activity results, location fixes and destination changes are passed on to MainFragment or
 * the current fragment, and the lateinit fields must be assigned before the callbacks that read
 * them run.
 */
package com.eldenex.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.widget.Toast

import androidx.activity.viewModels
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

import analytics2.AnalyticsEvent
import app.core.DebugLog
import app.core.LocationListener
import util.eventsOf
import app.preferences.PreferenceManager
import common.TokenCompleteListener
import app.featureflag.FeatureFlagRepository
import app.datastore.putJson
import app.datastore.putString
import app.analytics.edge.DeviceDetails
import app.dialog.DialogUtils
import app.location.LocationProvider
import app.di.BaseActivity
import app.di.BaseFragment.Companion.currentFragment
import app.di.ErrorLogger
import app.di.ReviewPromptListener
import kotlin.jvm.internal.Ref
import permission.GrantStatus
import permission.PermissionManager
import permission.PermissionType
import app.profile.RatingPreferences
import text.StringFormatter
import util.FeatureUtils

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyberfend.cyfsecurity.CYFMonitor
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.builders.Actions
import com.google.firebase.messaging.FirebaseMessaging
import com.eldenex.android.databinding.ActivityMainBinding
import com.eldenex.android.home.MainFragment
import com.eldenex.android.profile.CustomWebView
import com.eldenex.android.rewards.KTTabActivity
import app.rewards.bonuscash.navigateToAddRewardsCoroutine
import com.eldenex.core.profile.LoyaltyProfile
import com.eldenex.logic.MainActivityViewModel

import kotlinx.coroutines.launch

import java.util.UUID

class MainActivity : BaseActivity(), LocationProvider.LocationListener, NavController.OnDestinationChangedListener, KTTabActivity {

    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel: MainActivityViewModel by viewModels()
    val logger = DebugLog()
    private val titleResId = R.string.title_home
    /**
     * Null when the thread building the activity has no Looper.
     */
    private val mainHandler: Handler? = Looper.myLooper()?.let { Handler(it) }

    /**
     * Created in onCreate, and created again in requestLocationPermission if it is still null.
     */
    var permissionHelper: PermissionManager? = null
    /**
     * Assigned in onCreate before the receiver is registered, so it is set by the time a rating
     * broadcast arrives.
     */
    lateinit var manager: ReviewManager

    lateinit var locationClient: LocationProvider
    lateinit var ratingPreferences: RatingPreferences
    lateinit var raPreferenceManager: PreferenceManager
    lateinit var dataStore: DataStore<Preferences>
    lateinit var configStore: FeatureFlagRepository

    /**
     * Both are kept so that onDestroy unregisters the same receiver instance that onCreate
     * registered.
     */
    private var receiverFilter: IntentFilter? = null
    private var receiver: InAppUpdateReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = this.viewModel
        // Height and width are read in pixels from the default display and kept as strings.
        val screenHeight = DisplayMetrics().let {
            windowManager.defaultDisplay.getMetrics(it)
            it.heightPixels.toString()
        }
        val screenWidth = DisplayMetrics().let {
            windowManager.defaultDisplay.getMetrics(it)
            it.widthPixels.toString()
        }
        model.accountManager.credentials = DeviceDetails(screenHeight, screenWidth)
        val app = this.application
        // Locks on the monitor's class, so any other code that synchronizes on it cannot
        // initialize it at the same time.
        synchronized(CYFMonitor::class.java) {
            CYFMonitor.initialize(app)
        }
        this.permissionHelper = PermissionManager()

        // Asks Google Play services to update the security provider. A failure is only logged, and
        // startup goes on.
        try {
            ProviderInstaller.installIfNeeded(this@MainActivity.applicationContext)
        } catch (ex: Exception) {
            logger.log("onCreate() $ex")
        }

        val inflate = ActivityMainBinding.inflate(layoutInflater)

        this.setContentView(inflate.root)

        val accountManager = this.viewModel.accountManager
        try {
            // Mark the stored user settings as logged out once the session is no longer valid
            if (!accountManager.authenticationRepository.isSessionValid()) {
                val userName = accountManager.getUser().userName
                val preferences = accountManager.sessionStorage
                val settings = preferences.getUserSettings(userName)
                settings.isLoggedIn = false
                // Saves the logged-out settings under USER_SETTINGS before the user is cleared.
                // Any exception here is printed and startup continues.
                preferences.prefs.putJson(preferences.gson, "USER_SETTINGS", settings)
                accountManager.clearUser()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Null on a first launch; otherwise it holds the state saved before recreation.
        this.viewModel.pendingBundle.value = savedInstanceState

        this.viewModel.collectFromEvents()

        manager = ReviewManagerFactory.create(this.applicationContext ?: this)

        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { ratingPreferences.setRatingPreferences() }

        receiverFilter = IntentFilter("ACTION_RATING")

        receiver = InAppUpdateReceiver()

        // Only in-process broadcasts with the ACTION_RATING action reach the receiver; both values
        // were assigned just above.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, receiverFilter!!)
    }

    /**
     * Names the view action after the home title and builds its URL from the deep-link scheme and
     * host. onStart and onStop each build one, so both describe the same screen.
     */
    private fun buildAppIndexingAction(): Action {
        val name = getString(titleResId)
        val url = StringFormatter.format(getString(R.string.dl_scheme), getString(R.string.dl_host), null)
        return Actions.newView(name, url)
    }

    /**
     * The intent goes to MainFragment as a new intent. Then, if the extras carry OnClick=true, a
     * messageviewed event is built with the store code in eVar55 and event82.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logger.println("onNewIntent() ${intent.action}")
        val mainFragment = mainFragment
        mainFragment?.handleIntent(intent, isNewIntent = true)
        try {
            val bundle: Bundle? = intent.extras
            if (bundle != null) {
                val anBundle = bundle.getBoolean("OnClick")
                if (anBundle) {
                    // A null store code throws here, inside the try, and the exception is
                    // swallowed, so no event is built.
                    val eVar55: String = RAApplication.storeCode!!
                    val logEventsInput = hashMapOf("eVar55" to eVar55)
                    val events = eventsOf("event82")
                    AnalyticsEvent("messageviewed", logEventsInput, events)
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * The BooleanRef is shared with the grant consumer, and subscription errors are handed to
     * ErrorLogger.
     */
    fun requestLocationPermission() {
        val permissionCallbacks = Ref.BooleanRef()
        if (permissionHelper == null) {
            permissionHelper = PermissionManager()
        }
        permissionHelper?.request(this, arrayOf(PermissionType.LOCATION), true)?.subscribe(
            GrantStatusConsumer<GrantStatus>(permissionCallbacks), ErrorLogger<GrantStatus>(this)
        )
    }

    /**
     * Starts the indexing action, and asks for location only while onboarding_seen is unset; a
     * missing flag reads as false.
     */
    override fun onStart() {
        super.onStart()

        FirebaseUserActions.getInstance(this).start(buildAppIndexingAction())

        if (!raPreferenceManager.prefs.getBoolean("onboarding_seen", false)) {
            requestLocationPermission()
        }
    }

    /**
     * Ends the matching action before the activity stops.
     */
    override fun onStop() {
        FirebaseUserActions.getInstance(this).end(buildAppIndexingAction())

        super.onStop()
    }

    /** Opens the cart: the checkout sheet's deep link, on the tabs' navigation host (MainFragment's, which holds it). */
    fun openCart() {
        mainFragment?.navController?.navigate(android.net.Uri.parse(getString(R.string.deeplink_cart)))
    }

    /** Hides the bottom navigation bar that MainFragment shows under its screens. */
    fun hideBottomNav() {
        mainFragment?.view?.findViewById<View>(R.id.bottom_navigation)?.visibility = View.GONE
    }

    /**
     * The Rewards tab's "Join now": the tab's view model asks for the add-rewards sheet (MainFragment opens it) and waits
     * for the session that the enrolment gives the account (in place of a rewards sign-in still waiting for one); signing
     * that session in reloads the tab.
     */
    override fun displayDialogRARewards() {
        val rewards = (currentFragment as? com.eldenex.android.rewards.RewardsFragment)?.viewModel ?: return
        // If there is no current user, a null token is passed. The job runs in the view model's
        // scope and is kept in rewardsFlow.
        rewards.rewardsFlow = rewards.viewModelScope.launch { rewards.navigateToAddRewardsCoroutine(rewards.accountManager.authenticationRepository.getCurrentUser()?.casToken) }
    }

    /**
     * The cast throws if R.id.container holds no NavHostFragment. Otherwise this returns the
     * primary navigation fragment only when it is a MainFragment, and null in every other case.
     */
    private val mainFragment: MainFragment?
        get() {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            return if (navHostFragment.childFragmentManager.primaryNavigationFragment is MainFragment) navHostFragment.childFragmentManager.primaryNavigationFragment as MainFragment else null
        }

    /**
     * Request 888 shows a Google Pay save toast. Every other code is sent to all top-level
     * fragments, then to the children of the current fragment, then checked for a location
     * restart, and finally handed to the permission helper.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        tag
        super.onActivityResult(i, i2, intent)
        if (i == 888) {
            if (i == 888) {
                // -1 is RESULT_OK. On failure the toast shows the wallet error code, -1 if the
                // extra is missing, or "null" when no intent came back. A duration of 1 is
                // LENGTH_LONG.
                if (i2 == -1) {
                    Toast.makeText(this, "Save to Pay Success", 1).show()
                } else {
                    Toast.makeText(
                        this,
                        "Unable to save to Google Pay. Use error code " + (if (intent != null) intent.getIntExtra(
                            "com.google.android.gms.wallet.EXTRA_ERROR_CODE", -1
                        ) else null) + " for further reference.",
                        1
                    ).show()
                }
            }
        } else {
            // The children are reached only when the current fragment is still added.
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(i, i2, intent)
            }
            val current = currentFragment
            if (current != null && current.isAdded) {
                val childFragments = currentFragment?.childFragmentManager?.fragments
                if (childFragments != null) {
                    for (fragment2 in childFragments) {
                        fragment2.onActivityResult(i, i2, intent)
                    }
                }
            }
            // A RESULT_OK for request 291 resumes location updates to this activity.
            if (i == 291 && i2 == -1) {
                this.locationClient.requestUpdates(this)
            }
            // The helper gets every request code except 888.
            permissionHelper?.onActivityResult(this, i)
        }
    }


    /**
     * Forwarded only while MainFragment is the primary navigation fragment; otherwise the change
     * is ignored.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        val mainFragment = mainFragment
        if (mainFragment != null) {
            mainFragment.onDestinationChanged(controller, destination, bundle)
        }
    }

    /**
     * A fix is dropped unless the current fragment implements LocationListener.
     */
    override fun onLocationChanged(location: Location) {
        val fragment = currentFragment
        if (fragment is LocationListener) {
            fragment.onLocationUpdate(location)
        }
    }

    /** Lets a screen ask for the device location (the search by address's "my location"). */
    fun obtainLocationPresenter() = location.LocationPresenter(this)

    /**
     * Unregisters the receiver, stops location updates and replaces the stored LOYALTY_PROFILE
     * with a default-constructed profile.
     */
    override fun onDestroy() {
        receiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        locationClient.stopUpdates()
        val sessionManager = this.viewModel.sessionManager
        sessionManager.prefs.putJson(sessionManager.gson, "LOYALTY_PROFILE", LoyaltyProfile())
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * super is always called, but the helper only sees results once onboarding_seen is true.
     */
    override fun onRequestPermissionsResult(
        i: Int,
        strArr: Array<String>,
        iArr: IntArray
    ) {
        super.onRequestPermissionsResult(i, strArr, iArr)

        if (this.raPreferenceManager.prefs.getBoolean("onboarding_seen", false)) {
            permissionHelper?.onRequestPermissionsResult(i, strArr, iArr)
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        val mainActivityViewModel = this.viewModel
        // The token arrives asynchronously and is handed to TokenCompleteListener with the view
        // model.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(mainActivityViewModel))

        // Reuse the stored device id, falling back to ANDROID_ID and then to a random UUID
        val context = mainActivityViewModel.context
        val sharedPreferences = mainActivityViewModel.sessionManager.prefs
        var string = sharedPreferences.getString("device_id", "")
        if (TextUtils.isEmpty(string)) {
            string = Settings.Secure.getString(context.contentResolver, "android_id")
            if (TextUtils.isEmpty(string)) {
                string = UUID.randomUUID().toString()
            }
            sharedPreferences.putString("device_id", string)
        }
        // string is non-null here, because a null or empty ANDROID_ID was replaced by the UUID.
        // The id is written again even when it was already stored.
        sharedPreferences.putString("device_id", string!!)

        val accountManager = this@MainActivity.viewModel.accountManager
        try {
            // Loyalty detail and profile are fetched only for a logged-in account, and failures
            // are printed.
            if (accountManager.isLoggedIn()) {
                accountManager.getLoyaltyDetail()
                accountManager.getLoyaltyProfile()
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        val sessionManager = this.viewModel.sessionManager
        // Writes the same literal under VERSION_NAME on every resume.
        sessionManager.prefs.putString("VERSION_NAME", "12.9.0")

        val mainActivityViewModel5 = this.viewModel
        println("MainActivity trackApplaunchforAnalytics")
        // Only when analytics is set, the current epoch millis are committed synchronously as
        // ANALYTICS_SESSION_ID, so each resume starts a new session id.
        if (mainActivityViewModel5.analytics != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val edit = mainActivityViewModel5.sessionManager.prefs.edit()
            edit.putLong("ANALYTICS_SESSION_ID", currentTimeMillis)
            edit.commit()
        }
        // The feature state is reported in eVar92 as "on" or "off" in the home page-load event.
        val isPOI = FeatureUtils.isEnabled(applicationContext!!)
        val pageLoadViewModel = this.viewModel
        DialogUtils.invokeWith(
            pageLoadViewModel.configRepository,
            AnalyticsEvent(
                "Page Load Event",
                hashMapOf("eVar2" to "app", "eVar1" to "app:home", "eVar92" to if (isPOI) "on" else "off"),
                eventsOf("event246"),
                hashMapOf("prop2" to "app", "prop1" to "app:home")
            )
        )
    }


    /**
     * Opens the Play in-app review flow for local ACTION_RATING broadcasts. The request is
     * asynchronous, and ReviewPromptListener receives its outcome.
     */
    private inner class InAppUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val data = intent.getIntExtra("appupdate", 0)

            // A missing appupdate extra reads as 0 and is ignored, as is any broadcast that
            // arrives while the activity is finishing.
            if (data == 120 && !this@MainActivity.isFinishing) {
                val request = this@MainActivity.manager.requestReviewFlow()

                request.addOnCompleteListener(ReviewPromptListener(this@MainActivity))
            }
        }
    }

    companion object {
        private val tag by lazy { "MainActivity" }

        /** The shop's one web view, kept across its screens (WebviewShopFragment attaches it to its holder and clears it when its renderer is gone). */
        var ShopWebview: CustomWebView? = null

        private const val CLICK_DEBOUNCE_MS = 500L
        /**
         * Shared by every debounced view, so a tap on one view also blocks taps on other views
         * within the window.
         */
        private var lastClickAt = 0L

        /** Runs [action] for a tap on [view] unless another tap was taken within the last half second. */
        fun debounceFrameLayout(view: View, action: () -> Unit) {
            // Uses elapsedRealtime, which clock changes don't affect. With taps at 1000 and 1300
            // ms, the second is dropped because 300 < 500; a tap at 1600 runs because 600 ≥ 500.
            // Only taps that are accepted move lastClickAt.
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickAt < CLICK_DEBOUNCE_MS) return
            lastClickAt = now
            action()
        }
    }
}
