package com.eldenex.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import app.core.DebugLog
import app.di.ApplicationStartCallback
import app.network.NetworkState
import app.network.NetworkStateCallback
import app.network.NetworkStateHolder
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.WrapperType
import com.adobe.marketing.mobile.edge.consent.Consent
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillStatus
import java.util.ArrayList
import java.util.Calendar
import android.os.Handler

class RAApplication : app.di.InjectableApplication() {

    private val applicationId by lazy {
        "YOUR_DYNATRACE_APP_ID"
    }

    private val helper = DebugLog()

    private val beaconUrl by lazy { "https://beacon.example:443/mbeacon/YOUR_BEACON_ID" }

    override fun onCreate() {
        super.onCreate()
        MobileCore.setApplication(this)
        this.startDynatrace()
        // Must stay before registerAdobeExtensions, because extension registration should see the
        // wrapper type already set.
        this.setWrapperType()
        this.registerAdobeExtensions()
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        // The holder is assigned before the callback is registered, so the callback is built
        // around this same instance.
        NetworkStateHolder.state = NetworkState()
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerNetworkCallback(
                NetworkRequest.Builder().build(),
                NetworkStateCallback(NetworkStateHolder.state)
            )
    }

    private fun registerAdobeExtensions()
    {
        try {
            MobileCore.setApplication(this)

            // Log errors only
            MobileCore.setLogLevel(LoggingMode.ERROR)

            // Register the Mobile SDK extensions
            val extensions = listOf(
                com.adobe.marketing.mobile.target.TargetExtension::class.java,
                com.adobe.marketing.mobile.audience.AudienceExtension::class.java,
                com.adobe.marketing.mobile.campaignclassic.internal.CampaignClassicExtension::class.java,
                com.adobe.marketing.mobile.messaging.MessagingExtension::class.java,
                Edge.EXTENSION,
                Consent.EXTENSION,
                com.adobe.marketing.mobile.assurance.internal.AssuranceExtension::class.java,
                com.adobe.marketing.mobile.edge.identity.Identity.EXTENSION,
                com.adobe.marketing.mobile.userprofile.UserProfileExtension::class.java,
                com.adobe.marketing.mobile.lifecycle.LifecycleExtension::class.java,
                com.adobe.marketing.mobile.signal.internal.SignalExtension::class.java,
                com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension::class.java,
            )

            // The extension list is passed as one call; ApplicationStartCallback receives the
            // result once registration completes.
            MobileCore.registerExtensions(extensions, ApplicationStartCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startDynatrace()
    {
        // The agent starts with user opt-in off and crash reporting on.
        // A beacon URL or id that the builder rejects leaves the agent unstarted.
        val config = try {
            DynatraceConfigurationBuilder(applicationId, beaconUrl)
                .withUserOptIn(false)
                .withCrashReporting(true)
                .buildConfiguration()
        } catch (e: IllegalArgumentException) {
            null
        }
        if (config != null) {
            // API 28 and later expose the process name directly; older versions read it
            // through reflection, and a null name still lets the agent start.
            val processName: String? = if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName()
            } else {
                try {
                    Class.forName("android.app.ActivityThread")
                        .getMethod("currentProcessName").invoke(null) as String?
                } catch (e: Exception) {
                    null
                }
            }
            // The agent is not started inside the session replay service process
            if (processName == null || !processName.contains(":dynatrace_replay_service")) {
                Dynatrace.startup(this, config)
            }
        }
    }

    class CookieCleaner {

        companion object {
            /**
             * Clear cookies
             */
            fun clearCookies() {
                try
                {
                    // Null callbacks mean no completion result is reported; flush then writes the
                    // cookie store to storage.
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().removeSessionCookies(null)
                    CookieManager.getInstance().flush()
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
        }
    }


    class ActivityCallbacks : Application.ActivityLifecycleCallbacks
    {
        private fun pauseLifecycle()
        {
            val data = HashMap<String, Any?>()
            data["action"] = "pause"
            val builder = Event.Builder(
                "LifecyclePause", "com.adobe.eventType.generic.lifecycle",
                "com.adobe.eventSource.requestContent", null
            )
            builder.setEventData(data)
            MobileCore.dispatchEvent(builder.build())
        }
        private fun resumeLifecycle()
        {
            val data = HashMap<String, Any?>()
            data["action"] = "start"
            data["additionalcontextdata"] = null
            val builder = Event.Builder(
                "LifecycleResume", "com.adobe.eventType.generic.lifecycle",
                "com.adobe.eventSource.requestContent", null
            )
            builder.setEventData(data)
            MobileCore.dispatchEvent(builder.build())
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            this.resumeLifecycle()
        }
        // Every activity pause sends a lifecycle pause, so switching between activities sends a
        // pause followed by a resume.
        override fun onActivityPaused(activity: Activity) {
            this.pauseLifecycle()
        }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun setWrapperType()
    {
        // SEND ENVIRONMENT WRAPPER
        // Set synchronously, so the wrapper is set before
        // onCreate goes on to register extensions.
        MobileCore.setWrapperType(WrapperType.REACT_NATIVE)
    }

    companion object {
        /**
         * These fields are process-wide, shared by every caller, and reset only when the process
         * restarts.
         */
        @JvmField var store: Store? = null
        /** The same store as [store], under the name the app start reads it by. */
        var currentStore: Store?
            get() = store
            set(value) {
                store = value
            }
        var refillStatuses: ArrayList<RefillStatus?>? = null
        /** The pickup time chosen on the refill review: [lastUpdated], which the receipt reads. */
        var pickupCalendar: Calendar?
            get() = lastUpdated
            set(value) {
                lastUpdated = value
            }
        /** The store picked for a refill pickup (the same as [store]). */
        var selectedStore: Store?
            get() = store
            set(value) {
                store = value
            }
        @JvmField
        var initialized: Boolean = false
        var storeCode: String? = null
        var storeNumber = "0"
        var regionCode = "0"
        var lastUpdated: Calendar? = null
        var debugEnabled = false
        var retryCount = 0

        var featureFlag = false

        /** Set once the location-access screen has moved on, whatever the answer was. */
        var isLocationAccessHandled = false

        /** The cart's item count for the cart badge of the screens' menus, as the cart repository last learnt it. */
        var cartCount = 0

        /** Cleared once the user runs a store search of their own. */
        @JvmField var autoLocate = true

        /** The signed-in session of the process; sign-out sets status 0 and both ids to "0". */
        var sessionStatus = 0
        var sessionUserId = "0"
        var sessionProfileId = "0"

        /** Drops what the process keeps of the signed-out user: the refill statuses and their date. */
        fun clearSessionData() {
            refillStatuses = null
            lastUpdated = null
        }
    }
}
