package app.location

import android.location.Location
import tx.n_2
import uy.a_2

/**
 * Exposes the last known location and the current address as separate results.
 */
interface AddressProvider {

    fun getLastLocation(): a_2<Location>

    fun getAddress(): n_2<String>
}
