/*
 * Sends each delivered location to the zip-code provider's location subject, to the provider's
 * location subject and to its current listener, and logs each one. After one batch it removes the
 * provider's callback from the holder's client and drops the listener, so each request yields a
 * single batch of results.
 */
package app.location2

import app.location.AddressProvider
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback

class FusedLocationCallback(val provider: LocationProvider,
                            requestObserver: ZipCodeProvider
) : LocationCallback() {

    val zipSubject: AddressProvider

    init {
        zipSubject = requestObserver
    }

    override fun onLocationResult(locationResult: LocationResult) {
        val locationProvider = provider
        for (location in locationResult.locations) {
            locationProvider.logger.println("location changed" + location)
            zipSubject.lastLocation.onNext(location)
            locationProvider.locationSubject.onNext(location)
            val listener = locationProvider.listener
            if (listener != null) {
                listener.onLocationChanged(location)
                locationProvider.logger.println("Location : ${location.longitude}")
            }
        }
        // This runs after the loop, so every location in the batch is delivered before updates
        // stop.
        val holder = locationProvider.holder
        val callback = locationProvider.locationCallback
        val client = holder.client
        if (client != null) client.removeLocationUpdates(callback)
        locationProvider.listener = null
    }
}
