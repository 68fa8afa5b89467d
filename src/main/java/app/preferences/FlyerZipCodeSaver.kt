/*
 * An Rx consumer that saves each received string under the FLYER_ZIP_CODE key in the session
 * manager's preferences.
 */
package app.preferences

import app.datastore.putString
import com.eldenex.logic.MainActivityViewModel
import io.reactivex.rxjava3.functions.Consumer

class FlyerZipCodeSaver<T>(
    private val viewModel: MainActivityViewModel
) : Consumer<String> {
    override fun accept(message: String) {
        viewModel.sessionManager.prefs.putString("FLYER_ZIP_CODE", message)
    }
}
