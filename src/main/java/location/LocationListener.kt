package location

import android.location.Location

/** Callbacks of a screen that follows the device location: a new location, none found, or location off. */
interface LocationListener {
    fun onLocationChanged(location: Location)

    fun onEmptyCallback()

    fun onLocationUnavailable()
}
