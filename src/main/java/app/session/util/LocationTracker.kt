/*
 * Tracks whether device location is on and reports it through TrackingCallback. The constructor
 * prepares a high-accuracy location settings request and checks Play services availability.
 * startUpdates registers this object with LocationManager, whose provider on and off callbacks
 * lead to notifyStatus, and stopUpdates removes it. checkSettingsAndStart hands off to
 * MainActivity's locationClient when location is already on; otherwise it asks the settings client
 * to check the prepared request.
 */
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
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.core.DebugLog
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.eldenex.android.MainActivity
import app.apicall.ApiMethod

/**
 * fragment must be non-null whenever Play services reports a dialog-worthy error, since the
 * constructor shows the dialog through it.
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
    private val fusedLocationProviderClient: SettingsClient
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var locationRequest: LocationRequest? = null
    /**
     * Built once in init from locationRequest and reused by every settings check.
     */
    private val request: LocationSettingsRequest?

    private var locationProvider: String =
        locationManager.getBestProvider(Criteria(), false) ?: LocationManager.GPS_PROVIDER

    init {
        fusedLocationProviderClient = LocationServices.getSettingsClient(context)
        // The interval and the minimum interval are both 5000 ms, so fixes are asked for no more
        // often than every five seconds.
        locationRequest = locationRequest ?: LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
            .setMinUpdateIntervalMillis(5000L)
            .build()
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        request = builder.build()
        builder.setAlwaysShow(true)

        val googleAPI = GoogleApiAvailability.getInstance()
        val status1 = googleAPI.isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // A result of 0 means Play services is available, so no dialog check runs.
        if (status1 != 0) {
            // Only errors the user can resolve get a dialog
            if (status1 == 1 || status1 == 2 || status1 == 3 || status1 == 9) {
                googleAPI.getErrorDialog(fragment!!, status1, 0)?.show()
            }

        }


    }

    /**
     * Reads the secure LOCATION_MODE setting. Any mode other than OFF counts as on, and a missing
     * setting counts as off.
     */
    fun isGpsEnabled(): Boolean {
        return try {
            val status = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE
            )

            status != Settings.Secure.LOCATION_MODE_OFF
        } catch (error: Settings.SettingNotFoundException) {
            error.printStackTrace()

            false
        }
    }

    fun stopUpdates() {
        locationManager.removeUpdates(this)
    }


    fun startUpdates() {
        // Without fine location permission it returns silently, so no updates or provider
        // callbacks arrive and the caller is not told.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // Fixes are asked for at least 5000 ms and 50 metres apart, on the provider picked at
        // construction. That provider is the best match for empty Criteria among all providers,
        // including disabled ones, or GPS if none matches.
        locationManager.requestLocationUpdates(
            locationProvider,
            5000,
            50f,
            this
        )

    }


    fun checkSettingsAndStart(view: View) {
        // When location is already on, no settings check runs and the listener is not called; the
        // work is handed to MainActivity.
        if (isGpsEnabled()) promptLocationService()
        else {
            val request = this.request
            if (request != null) {
                val client: SettingsClient = fusedLocationProviderClient
                val task = client.checkLocationSettings(request)
                // The cast requires an Activity context; any other Context throws here.
                val activity = context as Activity

                // Both listeners run on the main thread and are bound to the activity's lifecycle
                task.addOnSuccessListener(activity) {
                    listener?.onStatus(true)
                }
                task.addOnFailureListener(activity, OnSettingsFailure(this))
            }
        }
    }


    private fun promptLocationService() {
        // Does nothing when fragment is null or activity is something other than MainActivity.
        if (fragment != null && fragment.activity is MainActivity) {
            val activity: MainActivity = fragment.activity as MainActivity
            activity.locationClient.requestUpdates(activity)
        }
    }

    /**
     * listener must be non-null here. GPS state is reported only when LocationManagerCompat says location
     * is enabled; otherwise onError is called.
     */
    fun notifyStatus() {
        val gpsStatus = isGpsEnabled()
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            logger.println("GPS : " + gpsStatus)
            listener!!.onStatus(gpsStatus)
        } else {
            listener!!.onError()
        }
    }


    /**
     * Fixes are only logged; no location reaches the listener.
     */
    override fun onLocationChanged(location: Location) {
        logger.println("Location : $location")
    }

    /**
     * Either change of any provider leads to a fresh status report through notifyStatus.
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

    /** A failed settings check is only logged: the listener hears of success alone. */
    private class OnSettingsFailure(val tracker: LocationTracker) : OnFailureListener {
        override fun onFailure(e: Exception) {
            tracker.logger.println("Location settings check failed: $e")
        }
    }
}
