/*
 * Casts each emitted item to RefillData and posts RxReviewViewModel arguments built from it, with
 * 0, true and the refill type's type, to refillNavLiveData.
 */
package pharmacy.rx

import com.eldenex.core.refill.RefillData
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import com.eldenex.logic.refill.RxReviewViewModel
import app.refill.RefillSource
import io.reactivex.rxjava3.functions.Consumer

class RxReviewConsumer<T : Any>(
    val viewModel: RxMyPrescriptionViewModel,
    val refillType: RefillSource
) : Consumer<T> {
    override fun accept(it: T) {

        viewModel.refillNavLiveData.postValue(
            RxReviewViewModel.Args.createArguments(
                it as RefillData,
                0, true, refillType.type
            )
        )
    }
}
