package app.location

import android.location.Location
import io.reactivex.rxjava3.core.Observable
import uy.a_2

/**
 * Exposes the last known location and the current address as separate results.
 */
interface AddressProvider {

    fun getLastLocation(): a_2<Location>

    fun getAddress(): Observable<String>
}
