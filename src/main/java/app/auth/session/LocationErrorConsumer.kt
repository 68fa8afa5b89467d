/*
 * Logs each error item from the location access stream through the view model's logger, with no
 * change to UI state.
 */
package app.auth.session

import com.eldenex.logic.home.LocationAccessViewModel
import io.reactivex.rxjava3.functions.Consumer

class LocationErrorConsumer<T : Any>(val viewModel: LocationAccessViewModel) : Consumer<T> {
    override fun accept(throwable: T) {
        viewModel.logger.log("From Location aceess ${throwable.toString()}")
    }
}
