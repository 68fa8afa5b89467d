/*
 * Turns locations pushed into lastLocation into a zip-code stream, exposed as address. The source
 * is chosen once, at construction. A non-empty stored zip code gives a one-value stream. Otherwise
 * each location starts a ZipCodeEmitter lookup on the io scheduler, observed on the main thread.
 */
package app.location2

import android.app.Application
import android.location.Location
import app.core.DebugLog
import location.AddressRepository
import app.preferences.PreferenceManager
import geocoding.ZipCodeEmitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ZipCodeProvider(val getApplication: Application, applicationSettings: PreferenceManager) :
    AddressRepository {

    val getZipCode: DebugLog
    val zipCodes: Observable<String>
    val locationSubject: BehaviorSubject<Location>

    override val lastLocation: BehaviorSubject<Location>
        get() = locationSubject

    override val address: Observable<String>
        get() = zipCodes

    init {
        this.getZipCode = DebugLog()
        this.locationSubject = BehaviorSubject.create<Location>()

        val cachedZipCode = applicationSettings.prefs

        if (!cachedZipCode.getString("FLYER_ZIP_CODE", "").isNullOrEmpty()) {

            zipCodes = Observable.just(cachedZipCode.getString("FLYER_ZIP_CODE", "")!!)

        } else {
            // flatMap subscribes one lookup per location, so results from overlapping lookups may
            // arrive out of order. A failed lookup becomes empty, which keeps the outer stream
            // alive for later locations.
            zipCodes = locationSubject.flatMap { loc ->
                getZipCode.println("fetching zip of location :" + loc)
                Observable.create<String>(ZipCodeEmitter(this, loc))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(EmptyOnErrorFunction<String>())
            }
        }
    }

}
