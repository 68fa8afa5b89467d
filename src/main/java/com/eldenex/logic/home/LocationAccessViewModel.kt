/*
 * Turns device location updates into address lookups and builds the argument bundle for the
 * location scene. Each emission from the stream given to observeLocation starts a new lookup on
 * the repository's address stream. That lookup's disposable sits in a SerialDisposable held inside
 * the CompositeDisposable, so onCleared ends both the location subscription and the current
 * lookup.
 */
package com.eldenex.logic.home

import app.location.AddressProvider
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.eldenex.logic.BaseViewModel
import app.core.DebugLog
import app.auth.session.LocationErrorConsumer
import app.auth.session.LocationZipConsumer
import location.AddressRepository
import app.navigation.NavigationArgs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import toolbar.MessageStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable

class LocationAccessViewModel(
    locationSource: AddressRepository,
    val toolbarStatus: MessageStore
) : BaseViewModel() {
    private val locationRepository: AddressProvider = locationSource
    val sceneArgs = MutableLiveData<Bundle>()
    val dialogState = MutableLiveData<NavigationArgs>()
    val location = MutableLiveData<Location>()
    var attempts = 0
    val logger = DebugLog()
    /**
     * Setting a new disposable disposes the previous one, so at most one address lookup is live at
     * a time.
     */
    private val addressLookup = SerialDisposable()
    private val disposables = CompositeDisposable(addressLookup)

    class SceneBundleFactory {
        companion object {
            /**
             * Every key is fixed; only REQUEST_LOCATION varies, taken from the argument.
             */
            fun sceneBundle(requestLocation: Boolean): Bundle {
                val bundle = Bundle()
                bundle.putInt("SCENE_INDEX", 18)
                bundle.putBoolean("REQUEST_LOCATION", requestLocation)
                bundle.putBoolean("EXTRA_IS_CORE", true)
                bundle.putBoolean("EXTRA_IS_FROM_RX_TRANSFER_MANUALLY_SEARCH", true)
                return bundle
            }
        }
    }

    /**
     * Each location emission starts a new address lookup, which runs on a_2.b and is delivered on
     * b_2.a(). A new lookup replaces the previous one; all are disposed when the view model is cleared.
     */
    fun observeLocation(observable: Observable<Location>?) {
        // A null observable subscribes nothing. Errors from the location stream are only logged,
        // while lookup errors go to LocationErrorConsumer.
        observable?.subscribe({ location ->
            locationRepository
                .address
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LocationZipConsumer(this), LocationErrorConsumer(this))
                .let { addressLookup.set(it) }
        }, { throwable ->
            logger.println("From Location access - $throwable")
        })
            ?.let { disposables.add(it) }
    }

    override fun onCleared() {
        // This also disposes addressLookup, which was added to the composite at construction.
        disposables.dispose()
        super.onCleared()
    }
}
