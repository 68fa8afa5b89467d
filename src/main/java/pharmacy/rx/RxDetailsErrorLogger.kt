package pharmacy.rx

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.logic.pharmacy.RxDetailsViewModel
import io.reactivex.rxjava3.functions.Consumer

class RxDetailsErrorLogger(private val viewModel: RxDetailsViewModel) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The error is logged under the same event name the response mapper uses.
        k6_2.J("get_prescription_details", throwable)
        viewModel.errorLiveData.value = throwable
    }
}
