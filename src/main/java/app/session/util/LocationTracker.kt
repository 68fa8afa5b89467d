package app.session.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.api.Api
import app.api.ApiClient
import app.apicall.ApiMethod
import app.core.DebugLog
import app.places.NearbyPlacesHandler
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.eldenex.android.MainActivity
import compat.LocationState
import location.internal.LocationApis
import location.internal.SettingsApiClient
import playservices.ServicesAvailability
import playservices.ServicesVersion
import tasks.ActivityListenerScope
import tasks.CallbackExecutors
import tasks.FailureListenerEntry
import tasks.SuccessListenerEntry
import v4.ColorResources

/**
 * context must be an Activity before checkSettingsAndStart is called. fragment must be non-null
 * when Play services report one of the listed errors.
 */
class LocationTracker(
    val context: Context,
    val fragment: Fragment?,
    val listener: TrackingCallback?,
) : LocationListener {

    interface TrackingCallback {
        fun onStatus(status: Boolean)
        fun onError()
    }

    private val logger = DebugLog()
    private val fusedLocationProviderClient: SettingsApiClient
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var locationRequest: LocationRequest? = null
    private val request: LocationSettingsRequest?

    private var locationProvider: String =
        locationManager.getBestProvider(Criteria(), false) ?: LocationManager.GPS_PROVIDER

    init {
        fusedLocationProviderClient = SettingsApiClient(
            context, null, LocationApis.LOCATION, Api.ApiOptions.NO_OPTIONS,
            ApiClient.Settings.DEFAULT
        )
        locationRequest = locationRequest ?: LocationRequest.e2().apply {
            h2(LocationRequest.PRIORITY_HIGH_ACCURACY)
            g2(5000L)
            A = 5000L
        }
        val builder = LocationSettingsRequest.a_2()
        builder.a.add(locationRequest!!)
        request = LocationSettingsRequest(
            builder.a,
            builder.b,
            false
        )
        builder.b = true

        val googleAPI = ServicesAvailability.instance
        val status1 = googleAPI.statusOf(context, ServicesVersion.CODE)
        if (status1 != 0) {
            // Only errors the user can resolve get a dialog
            if (status1 == 1 || status1 == 2 || status1 == 3 || status1 == 9) {
                // A null fragment throws here.
                googleAPI.showErrorDialog(fragment!!, status1)
            }

        }


    }

    private fun isGpsEnabled(): Boolean {
        return try {
            val status = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE
            )

            // Any mode but OFF counts as on, battery-saving modes included; a missing setting
            // counts as off.
            status != Settings.Secure.LOCATION_MODE_OFF
        } catch (error: Settings.SettingNotFoundException) {
            error.printStackTrace()

            false
        }
    }

    /**
     * The LocationManager keeps this listener until it is removed here.
     */
    fun stopUpdates() {
        locationManager.removeUpdates(this)
    }


    /**
     * Returns silently without fine-location permission; updates need at least 5000 ms and 50 m
     * between them.
     */
    fun startUpdates() {
        if (ColorResources.checkPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        locationManager.requestLocationUpdates(
            locationProvider,
            5000,
            50f,
            this
        )

    }


    /**
     * If location is already on, asks MainActivity to request updates; otherwise runs the settings
     * check and reports only success through the listener.
     */
    fun checkSettingsAndStart(view: View) {
        if (isGpsEnabled()) promptLocationService()
        else {
            val request = this.request
            if (request != null) {
                val client: ApiClient = fusedLocationProviderClient
                val task = client.execute(0, ApiMethod.builder().apply {
                    call = NearbyPlacesHandler(request)
                    minVersion = 2426
                }.build())
                val activity = context as Activity

                // Both listeners run on the main thread and are bound to the activity's lifecycle
                val executor = CallbackExecutors.MAIN
                val successEntry = SuccessListenerEntry(executor, OnSettingsSuccess {
                    listener?.onStatus(true)
                })
                val listeners = task.listeners
                listeners.add(successEntry)
                ActivityListenerScope.of(activity).track(successEntry)
                task.flushIfComplete()

                val failureEntry = FailureListenerEntry(executor, OnSettingsFailure(this))
                listeners.add(failureEntry)
                ActivityListenerScope.of(activity).track(failureEntry)
                task.flushIfComplete()
            }
        }
    }


    private fun promptLocationService() {
        // Does nothing when fragment is null or T() returns something other than MainActivity.
        if (fragment != null && fragment.T() is MainActivity) {
            val activity: MainActivity = fragment.T() as MainActivity
            activity.locationClient.requestUpdates(activity)
        }
    }

    /**
     * listener must be non-null here. GPS state is reported only when LocationState says location
     * is enabled; otherwise onError is called.
     */
    fun notifyStatus() {
        val gpsStatus = isGpsEnabled()
        if (LocationState.isEnabled(context)) {
            logger.println("GPS : " + gpsStatus)
            listener!!.onStatus(gpsStatus)
        } else {
            listener!!.onError()
        }
    }


    override fun onLocationChanged(location: Location) {
        logger.println("Location : $location")
    }

    /**
     * Enabling or disabling a provider re-reports status through notifyStatus.
     */
    override fun onProviderDisabled(provider: String) {
        logger.println("onProviderDisabled:$provider")
        notifyStatus()
    }

    override fun onProviderEnabled(provider: String) {
        logger.println("onProviderEnabled:$provider")
        notifyStatus()
    }

    override fun onStatusChanged(provider: String, i: Int, extras: Bundle) {
        logger.println("onStatusChanged:$provider status:$i")
    }
}
