package com.eldenex.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import agent.AgentSettings
import agent.AgentStarter
import agent.ItemAdapter
import app.core.DebugLog
import app.di.ApplicationStartCallback
import app.di.BaseApplication
import app.di.StartupTask
import app.network.NetworkState
import app.network.NetworkStateCallback
import app.network.NetworkStateHolder
import beacon.BeaconSettings
import beacon.DeviceInfo
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.WrapperType
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillStatus
import diagnostics.AgentLog
import events.EventDispatcher
import events.WrapperTypeTask
import instrumentation.ClickTracer
import logging.Logger
import settings.AgentConfiguration
import settings.AgentMode
import settings.InstrumentationFlavor
import settings.SaasConfigurationBuilder
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Pattern

class RAApplication : BaseApplication() {

    private val applicationId by lazy {
        "YOUR_DYNATRACE_APP_ID"
    }

    private val helper = DebugLog()

    private val beaconUrl by lazy { "https://beacon.example:443/mbeacon/YOUR_BEACON_ID" }

    override fun onCreate() {
        // Installed before super.onCreate so it is in place before the base application's own
        // start-up runs.
        ClickTracer.install(this)
        super.onCreate()
        // Posting defers StartupTask until onCreate has returned and the main looper handles its
        // next message.
        Looper.myLooper()?.let { looper ->
            Handler(looper).post(StartupTask())
        }
        MobileCore.setApplication(this)
        this.startDynatrace()
        // Must stay before registerAdobeExtensions, because extension registration should see the
        // wrapper type already set.
        this.setWrapperType()
        this.registerAdobeExtensions()
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        // The holder is assigned before the callback is registered, so the callback is built
        // around this same instance.
        NetworkStateHolder.holder = NetworkState()
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerNetworkCallback(
                NetworkRequest.Builder().build(),
                NetworkStateCallback(NetworkStateHolder.holder)
            )
    }

    private fun registerAdobeExtensions()
    {
        try {
            MobileCore.setApplication(this)

            // Log errors only
            val logLevel = LoggingMode.ERROR
            if (logLevel == null) {
                Logger.error("setLogLevel failed - mode is null")
            } else {
                Logger.mode = logLevel
            }

            MobileCore.a()

            // Register the Mobile SDK extensions
            val extensions = listOf(
                com.adobe.marketing.mobile.target.TargetExtension::class.java,
                com.adobe.marketing.mobile.audience.AudienceExtension::class.java,
                com.adobe.marketing.mobile.campaignclassic.internal.CampaignClassicExtension::class.java,
                com.adobe.marketing.mobile.messaging.MessagingExtension::class.java,
                com.adobe.marketing.mobile.f_2.a,
                com.adobe.marketing.mobile.edge.consent.a_2.a,
                com.adobe.marketing.mobile.assurance.internal.AssuranceExtension::class.java,
                com.adobe.marketing.mobile.edge.identity.c_2.a,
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
        val configBuilder = SaasConfigurationBuilder(AgentMode.SAAS, applicationId, beaconUrl)
        // The agent starts with user opt-in off and crash reporting on.
        configBuilder.userOptIn = false
        configBuilder.crashReporting = true
        val config: AgentConfiguration? = run {
            val rawBeaconUrl = configBuilder.beaconUrl
            // Without a beacon URL or agent mode no configuration is built and the agent is not
            // started.
            if (rawBeaconUrl == null || configBuilder.agentMode == null) {
                if (configBuilder.debugLogging) {
                    AgentLog.trace()
                }
                return@run null
            }

            // Accept only scheme://host[/path] and drop a trailing slash from the path
            val trimmedUrl = rawBeaconUrl.trim { it <= ' ' }.ifEmpty { null }
            var validUrl: String? = null
            if (trimmedUrl != null) {
                // Group 1 is an optional http or https scheme, group 2 is the host with optional
                // user info and port, and group 3 is the path without its leading slash.
                val matcher = Pattern.compile("^(https?://)?([^\\s/\$.?#](?::?[^\\s?]*\\@)?[^\\s/:?]*(?::[\\d]+)?)(?:/|\$)([^\\s?]*)")
                    .matcher(trimmedUrl)
                matcher.find()
                // matches() requires the whole trimmed string to fit the pattern, so a query
                // string or whitespace inside the URL rejects it.
                if (matcher.matches()) {
                    val scheme = matcher.group(1)
                    val host = matcher.group(2)
                    val path = matcher.group(3)
                    // A URL with no path after the host is rejected, so the path branch below
                    // always runs.
                    if (!host.isNullOrEmpty() && !path.isNullOrEmpty()) {
                        val builder = StringBuilder()
                        // A URL given without a scheme is rebuilt with https.
                        builder.append(scheme ?: "https://")
                        builder.append(host)
                        if (path.isNotEmpty()) {
                            builder.append("/")
                            if (path.endsWith("/")) {
                                builder.append(path, 0, path.length - 1)
                            } else {
                                builder.append(path)
                            }
                        }
                        validUrl = builder.toString()
                    }
                }
            }
            if (validUrl == null) {
                if (configBuilder.debugLogging) {
                    AgentLog.trace()
                    AgentLog.trace()
                }
                return@run null
            }

            val trimmedId = configBuilder.applicationId?.trim { it <= ' ' }?.ifEmpty { null }
            if (trimmedId == null) {
                if (configBuilder.debugLogging) {
                    AgentLog.trace()
                    AgentLog.trace()
                }
                return@run null
            }

            // The id is cut to at most 250 characters before encoding, and the unencoded,
            // truncated id is what gets passed on.
            val truncatedId = AgentLog.truncate(250, trimmedId)
            // Any underscore left by the encoding is forced to %5F, so "my_app" ends up as
            // "my%5Fapp".
            val encodedId = AgentLog.urlEncode(truncatedId).replace("_", "%5F")
            // The plain flavor is reported as Jetpack Compose
            val flavor = configBuilder.instrumentationFlavor
            // A non-null configuration is returned only when the URL and the id have both passed
            // validation.
            AgentConfiguration(
                truncatedId,
                encodedId,
                validUrl,
                configBuilder.agentMode,
                configBuilder.certificateValidation,
                configBuilder.graceTime,
                configBuilder.waitTime,
                configBuilder.webRequestTiming,
                configBuilder.userActionMonitoring,
                configBuilder.namePrivacy,
                configBuilder.crashReporting,
                configBuilder.anrReporting,
                configBuilder.monitoredDomains,
                configBuilder.monitoredHttpsDomains,
                configBuilder.hybridMonitoring,
                configBuilder.fileDomainCookies,
                configBuilder.debugLogging,
                configBuilder.userOptIn,
                configBuilder.startupLoadBalancing,
                if (flavor == InstrumentationFlavor.PLAIN) InstrumentationFlavor.JETPACK_COMPOSE else flavor,
                configBuilder.sessionReplay
            )
        }

        if (config != null) {
            // Isolated processes get no monitoring at all.
            if (AgentLog.isIsolatedProcess()) {
                if (config.debugLogging) {
                    AgentLog.warn("Isolated service detected. Monitoring deactivated for this process")
                }
            } else {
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
                    // The lock and shared flag make the start happen at most once per process,
                    // even if this runs again.
                    synchronized(ItemAdapter.lock) {
                        val started = ItemAdapter.started
                        if (!started.get()) {
                            try {
                                AgentStarter.start(
                                    this,
                                    config,
                                    BeaconSettings(config.applicationId, config.beaconUrl, this, DeviceInfo(this))
                                )
                                // The flag is set only after start returns, so a start that throws
                                // leaves it false and a later call can try again.
                                started.set(true)
                            } catch (e: Exception) {
                                if (AgentSettings.debugLogging) {
                                    AgentLog.trace()
                                }
                            }
                        }
                    }
                }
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
        val wrapperType = WrapperType.REACT_NATIVE
        if (wrapperType == null) {
            Logger.error("setWrapperType failed - wrapperType is null.")
        } else {
            val dispatcher = EventDispatcher.shared
            // get() blocks until the wrapper type task finishes, so the wrapper is set before
            // onCreate goes on to register extensions.
            dispatcher.executor().submit(WrapperTypeTask(dispatcher, wrapperType)).get()
        }
    }

    companion object {
        /**
         * These fields are process-wide, shared by every caller, and reset only when the process
         * restarts.
         */
        var store: Store? = null
        var refillStatuses: ArrayList<RefillStatus>? = null
        var initialized: Boolean = false
        var storeCode: String? = null
        var storeNumber = "0"
        var regionCode = "0"
        var lastUpdated: Calendar? = null
        var debugEnabled = false
        var retryCount = 0

        var featureFlag = false
    }
}
