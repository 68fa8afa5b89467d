/*
 * An error consumer for the prescriptions screen. An ApiException with code 4 clears the saved
 * pickup store and sets refreshingState to true; any other value is cast to Throwable and
 * published to errorLiveData.
 */
package pharmacy.rx

import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import app.errors.ApiException
import io.reactivex.rxjava3.functions.Consumer

class RxMyPrescriptionErrorHandler<T : Any>(private val viewModel: RxMyPrescriptionViewModel) : Consumer<T> {
    override fun accept(t: T) {
        t.let {
            if (it is ApiException && it.code == 4) {
                viewModel.storeManager.clearPickupStore()
                viewModel.refreshingState.value = true
            } else {
                viewModel.errorLiveData.value = it as Throwable
            }
        }
    }
}
