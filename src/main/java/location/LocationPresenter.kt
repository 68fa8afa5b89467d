package location

import app.location.LocationProvider
import com.eldenex.android.MainActivity

/**
 * Asks the activity's location client for the device location (SearchByAddressFragment's "my
 * location"): the fix goes to the zip source the view models read, and to the given listener, or
 * to the activity when none is given.
 */
class LocationPresenter(private val activity: MainActivity) {

    fun requestLocation(listener: LocationProvider.LocationListener?) {
        activity.locationClient.requestUpdates(listener ?: activity)
    }
}
