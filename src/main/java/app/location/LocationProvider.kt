/*
 * Contract for sending location updates to a listener until they are stopped.
 */
package app.location

import android.location.Location

interface LocationProvider {
    fun requestUpdates(listener: LocationListener)
    fun stopUpdates()

    interface LocationListener {
        fun onLocationChanged(location: Location)
    }
}
