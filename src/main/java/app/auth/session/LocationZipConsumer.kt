/*
 * Sets the dialog state to navigation arguments whose Bundle holds the received zip code under
 * "DATA_ZIP". The item is cast to String, so any other type throws ClassCastException.
 */
package app.auth.session

import android.os.Bundle
import app.navigation.NavigationArgs
import com.eldenex.logic.home.LocationAccessViewModel
import io.reactivex.rxjava3.functions.Consumer

class LocationZipConsumer<T : Any>(val viewModel: LocationAccessViewModel) : Consumer<T> {
    override fun accept(zipCode: T) {
        val data = Bundle()
        data.putString(
            "DATA_ZIP", zipCode as String
        )
        viewModel.dialogState.value = NavigationArgs(data)
    }
}
