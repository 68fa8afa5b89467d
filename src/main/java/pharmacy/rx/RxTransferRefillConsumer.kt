/*
 * Handles a successful transfer refill emission: it casts the value to RefillData, ends loading,
 * and posts RxReviewViewModel arguments built from that data as navigation.
 */
package pharmacy.rx

import io.reactivex.rxjava3.functions.Consumer
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.pharmacy.RxTransferViewModel
import com.eldenex.logic.refill.RxReviewViewModel

internal class RxTransferRefillConsumer<T : Any> constructor(private val transferViewModel: RxTransferViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val data = t as RefillData
        transferViewModel.loadingLiveData.value = false
        transferViewModel.navigationLiveData.value = RxReviewViewModel.Args.createArguments(data, 2, false, "")
    }
}
