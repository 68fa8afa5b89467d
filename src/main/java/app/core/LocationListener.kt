/*
 * Receives location lookup outcomes: retry, none found, or a nullable update.
 */
package app.core

import android.location.Location

interface LocationListener {
    fun onRetry()

    fun onNoLocation()

    fun onLocationUpdate(location: Location?)
}
