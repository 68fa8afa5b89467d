package locationhelper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/**
 * Holds the location request that LocationProvider sends and the client it was sent to, so the
 * callback can be removed from that client later.
 */
class LocationHolder {
    var client: FusedLocationProviderClient? = null
    val request: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
}
