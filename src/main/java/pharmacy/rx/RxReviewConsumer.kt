package pharmacy.rx

import com.eldenex.core.refill.RefillData
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import com.eldenex.logic.refill.RxReviewViewModel
import app.refill.RefillSource
import wx.g_2

class RxReviewConsumer<T>(
    val viewModel: RxMyPrescriptionViewModel,
    val refillType: RefillSource
) : g_2<T> {
    override fun accept(it: T) {

        // The refill data is passed with the fixed arguments 0 and true and the source's type.
        viewModel.refillNavLiveData.i(
            RxReviewViewModel.Args.createArguments(
                it as RefillData,
                0, true, refillType.type
            )
        )
    }
}
