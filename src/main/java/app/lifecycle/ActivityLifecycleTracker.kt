/*
 * Tracks whether the app is in the foreground or background from activity and memory callbacks and
 * tells registered listeners when that changes. A resumed activity moves the state to FOREGROUND
 * and becomes the recorded current activity. When a data collector is set, the resumed activity's
 * intent extras and deep link are also sent as a generic data event to MobileCore, and the
 * reported entries are stripped from the intent afterwards. A trim-memory call at or above the
 * UI-hidden level moves the state to BACKGROUND. The application, context and activity are held
 * through weak references so the tracker does not keep them alive.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import launch.LaunchInfoCollector
import marshalling.DeepLinkKeys
import services.AppState
import services.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks,ComponentCallbacks2 {

    @Volatile
    var applicationRef: WeakReference<Application>? = null

    /**
     * Volatile so a value set on one thread is seen by others; getContext returns null when this
     * is unset or its context has been collected.
     */
    @Volatile
    var appContextRef: WeakReference<Context>? = null

    /**
     * Replaced on every resume, so it points at the most recently resumed activity until that
     * activity is collected.
     */
    @Volatile
    var currentActivityRef: WeakReference<Activity>? = null

    /**
     * Starts as UNKNOWN, which notifies no listener; only updateState changes it.
     */
    @Volatile
    var currentState: AppState = AppState.UNKNOWN

    /**
     * Only whether this is non-null matters here: it switches intent data collection on in
     * onActivityResumed.
     */
    var dataCollector: LaunchInfoCollector? = null

    /**
     * A concurrent queue, so listeners can be added or removed while updateState iterates over it
     * without ConcurrentModificationException.
     */
    val listeners: ConcurrentLinkedQueue<AppStateListener> = ConcurrentLinkedQueue()

    var connectivityManager: ConnectivityManager? = null

    fun updateState(state: AppState){

        // Repeated states are dropped, so listeners hear only transitions: FOREGROUND followed by
        // FOREGROUND calls onForeground once. Any state other than FOREGROUND or BACKGROUND is
        // stored but notifies nobody.
        if (this.currentState == state)
            return

        this.currentState = state
        for (listener in listeners) {
            if (this.currentState === AppState.FOREGROUND) {
                listener.onForeground()
            } else if (this.currentState === AppState.BACKGROUND) {
                listener.onBackground()
            }
        }
    }


    fun getContext(): Context?{
        return appContextRef?.get()
    }

    fun getActivity(): Activity?{
        return currentActivityRef?.get()
    }

    // Collects the launch extras and the deep link of the activity's intent.
    private fun extractInfo(activity: Activity): Map<String, Any>? {
        // Returns null when the activity has no intent, which onActivityResumed treats like an
        // empty result.
        val intent: Intent = activity.intent ?: return null
        val result = LinkedHashMap<String, Any>()
        val extras = intent.extras
        if (extras != null) {
            // The two push keys are renamed and all other keys are kept; entries whose value
            // prints as empty are left out. Example: {adb_m_id=42, foo=""} gives
            // {pushmessageid=42}.
            extras.keySet()?.forEach { key ->
                val newKey = when (key) {
                    "adb_m_id" -> "pushmessageid"
                    "NOTIFICATION_IDENTIFIER" -> "notificationid"
                    else -> key
                }
                val value = extras.get(key)
                if (value != null && value.toString().isNotEmpty()) {
                    result[newKey] = value
                }
            }
            // Removing the two push keys from the intent keeps a later resume of the same activity
            // from reporting them again, while the other extras stay in place.
            extras.remove("adb_m_id")
            extras.remove("NOTIFICATION_IDENTIFIER")
            // intent.extras is a copy, so the trimmed bundle is put back into the intent.
            intent.replaceExtras(extras)
        }
        val data = intent.data
        if (data != null && data.toString().isNotEmpty()) {
            Logger.trace("Receiving the Activity Uri $data")
            // The reported deeplink keeps the full query, including any DeepLinkKeys parameters
            // that are then stripped from the intent's data.
            result["deeplink"] = data.toString()
            if (data.isHierarchical) {
                val queryParameterNames = data.queryParameterNames
                // The intent's data is rewritten only when at least one DeepLinkKeys query name is
                // present.
                if (queryParameterNames != null && DeepLinkKeys.queryKeys.any { queryParameterNames.contains(it) }) {
                    intent.data = cleanUri(data)
                }
            }
        }
        return result
    }

    // Rebuilds the uri without the query parameters listed in DeepLinkKeys.
    private fun cleanUri(uri: Uri): Uri {
        // Opaque uris have no query to parse and are returned unchanged.
        if (!uri.isHierarchical) {
            return uri
        }
        try {
            val queryParameterNames = uri.queryParameterNames
            if (queryParameterNames.isNullOrEmpty()) {
                return uri
            }
            val builder = uri.buildUpon()
            // Clears the query and re-appends every value of each kept name, so repeated
            // parameters survive. Example: with k in DeepLinkKeys, ?a=1&k=2&a=3 becomes ?a=1&a=3.
            builder.clearQuery()
            for (name in queryParameterNames) {
                if (!DeepLinkKeys.queryKeys.contains(name)) {
                    uri.getQueryParameters(name)?.forEach { value ->
                        builder.appendQueryParameter(name, value)
                    }
                }
            }
            return builder.build()
        } catch (e: UnsupportedOperationException) {
            // Any UnsupportedOperationException while reading the query falls back to the
            // untouched uri.
            return uri
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    override fun onActivityResumed(activity: Activity) {
        // The state is switched first and the activity reference is updated last, so getActivity
        // still returns the previous activity while the event is built.
        updateState(AppState.FOREGROUND)
        if (dataCollector != null){
            val data = extractInfo(activity)
            if (!data.isNullOrEmpty()){
                // Sent as a generic data event with the name, type and source strings given here;
                // a null or empty map only logs a debug line.
                val eventBuilder = Event.Builder("CollectData","com.adobe.eventType.generic.data","com.adobe.eventSource.os", null)
                eventBuilder.setEventData(data)
                MobileCore.dispatchEvent(eventBuilder.build())
            } else{
                Logger.debug("collectData: Could not dispatch generic data event, data is null or empty.")
            }
        }
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // do nothing
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // do nothing
    }

    override fun onLowMemory() {
        // do nothing
    }

    override fun onTrimMemory(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN and the higher levels arrive once the app's UI is no longer
        // visible, so they mark the move to BACKGROUND; the lower running levels leave the state
        // alone.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            updateState(AppState.BACKGROUND)
    }
}
