/*
 * Gives the last Location as a BehaviorSubject, replaying it to new subscribers, alongside a
 * stream of address strings.
 */
package app.location

import android.location.Location
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

interface AddressProvider {

    val lastLocation: BehaviorSubject<Location>

    val address: Observable<String>
}
