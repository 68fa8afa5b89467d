package com.eldenex.logic.refill

import com.eldenex.core.refill.RefillData
import callbacks.ValueConsumer

class RxByNumberRefillHandler<T>(private val viewModel: RxByNumberViewModel) : ValueConsumer {
    override fun accept(data: Any) {
        val refillData = data as RefillData
        viewModel.loading.i(false)
        // The arguments 2, false and "" are fixed for this entry path; loading is cleared before
        // navigating.
        viewModel.bundleEvent.i(RxReviewViewModel.Args.createArguments(refillData, 2, false, ""))
    }
}
