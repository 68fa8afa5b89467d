package com.eldenex.logic.refill

import com.eldenex.core.refill.RefillData
import callbacks.ValueConsumer

class RxByNumberRefillDataHandler<T>(private val vm: RxByNumberViewModel) : ValueConsumer {
    override fun accept(data: Any) {
        val refillData = data as RefillData
        vm.loading.i(false)
        // Builds the same review arguments as RxByNumberRefillHandler, with the fixed values 2,
        // false and "".
        val args = RxReviewViewModel.Args.createArguments(
            refillData, 2, false, ""
        ) // Navigate to Rx review
        vm.bundleEvent.i(args)
    }
}
