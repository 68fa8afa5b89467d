/*
 * Stops loading and posts Rx review arguments built from the received RefillData, in the same
 * steps as RxByNumberRefillDataHandler.
 */
package com.eldenex.logic.refill

import com.eldenex.core.refill.RefillData
import io.reactivex.rxjava3.functions.Consumer

class RxByNumberRefillHandler(private val viewModel: RxByNumberViewModel) : Consumer<Any> {
    override fun accept(data: Any) {
        val refillData = data as RefillData
        viewModel.loading.setValue(false)
        viewModel.bundleEvent.setValue(RxReviewViewModel.Args.createArguments(refillData, 2, false, ""))
    }
}
