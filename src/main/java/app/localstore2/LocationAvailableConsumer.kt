/*
 * Receives a Location. It always clears loading, but only adopts the coordinates and reloads
 * stores when latitude and longitude are both exactly 0.0.
 */
package app.localstore2

import android.location.Location
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.functions.Consumer

class LocationAvailableConsumer<T : Any>(
	private val viewModel: LocalStoreViewModel
) : Consumer<T> {
	override fun accept(t: T) {
		val it = t as Location
		with(viewModel) {
		loading.value = false
		// only fetch stores while no location has been recorded yet
		if (latitude == 0.0 && longitude == 0.0) {
			debugLog.println("onLocationAvailable : $it")
			latitude = it.latitude
			longitude = it.longitude
			// Place name, store number and cached stores are cleared before refreshStores, so the
			// list is rebuilt for the new coordinates.
			placeName = null
			storeNumber = null
			wrappedStores = null
			refreshStores()
		}
	}
}
}
