/*
 * Supplies device locations from the fused location client, one request at a time. Construction
 * starts an asynchronous fetch of the last known location into lastLocation and builds the shared
 * FusedLocationCallback. requestUpdates stores the listener, forwards the first cached or live
 * location to the zip-code provider, and registers the callback on the main looper. The callback
 * then stops updates after its first batch, and stopUpdates does the same on demand.
 */
package app.location2

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import app.core.DebugLog
import com.google.android.gms.location.FusedLocationProviderClient
import locationhelper.LocationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

@SuppressLint("MissingPermission")
class LocationProvider(val holder: LocationHolder, val zipSource: ZipCodeProvider, val fusedLocationClient: FusedLocationProviderClient) :
    app.location.LocationProvider {

    var listener: app.location.LocationProvider.LocationListener? = null
    var lastLocation: Location? = null
    val logger = DebugLog()
    val locationSubject = PublishSubject.create<Location>()
    val locationCallback: FusedLocationCallback

    init {
        val locations = fusedLocationClient.lastLocation
        // This runs later, on success, so a requestUpdates call made before then finds
        // lastLocation still null.
        locations.addOnSuccessListener { location ->
            lastLocation = location
        }
        locations.addOnFailureListener { t -> logger.println("cannot fetch last location $t") }
        locationCallback = FusedLocationCallback(this@LocationProvider,
            zipSource)
    }


    override fun stopUpdates() {
        holder.client?.removeLocationUpdates(locationCallback)
        listener = null
    }

    /**
     * Used as the error consumer, so a failing stream is logged rather than raised as an unhandled
     * error.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun requestUpdates(listener: app.location.LocationProvider.LocationListener) {
        try {
            this.listener = listener

            // getCachedLocation runs here, when the chain is built, so it uses the value stored at
            // this moment. With a cached fix, that fix is emitted first and take(1) ignores the
            // live subject. Without one, the first location the callback publishes is used.
            getCachedLocation().mergeWith(locationSubject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(1)
                    .subscribe(object : Consumer<Location> {
                        override fun accept(location: Location) {
                            try {
                                logger.println("got first location " + location)
                                zipSource.lastLocation.onNext(location)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, ErrorLogger)
            val locationHolder = holder
            val client = fusedLocationClient
            val callback = locationCallback
            // The client is stored on the holder before the request, because the callback and
            // stopUpdates remove updates through holder.client.
            locationHolder.client = client
            client.requestLocationUpdates(locationHolder.request, callback, Looper.getMainLooper())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCachedLocation(): Observable<Location> {
        System.currentTimeMillis()
        logger.println("sending out cached location" + lastLocation)
        // A missing location, or one with longitude 0.0, is treated as unusable and nothing is
        // emitted.
        if (lastLocation == null || lastLocation?.longitude == 0.0 || lastLocation?.longitude == 0.0)
            return Observable.empty()
        return Observable.just(lastLocation!!)
    }
}
