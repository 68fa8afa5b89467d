package geocoding

import android.location.Geocoder
import android.location.Location
import app.location2.ZipCodeProvider
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.util.Locale

/**
 * Looks up the zip code of one location with the platform geocoder: emits it and completes, or
 * fails when the geocoder finds no postal code.
 */
class ZipCodeEmitter(private val provider: ZipCodeProvider, private val location: Location) : ObservableOnSubscribe<String> {

    @Suppress("DEPRECATION")
    override fun subscribe(emitter: ObservableEmitter<String>) {
        val zip = Geocoder(provider.getApplication, Locale.US)
            .getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.postalCode
        if (zip.isNullOrEmpty()) {
            emitter.onError(IllegalStateException("no zip code for $location"))
        } else {
            emitter.onNext(zip)
            emitter.onComplete()
        }
    }
}
