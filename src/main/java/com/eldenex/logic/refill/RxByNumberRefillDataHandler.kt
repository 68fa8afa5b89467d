/*
 * Receives refill data for an Rx entered by number, stops loading, and posts arguments for the Rx
 * review screen.
 */
package com.eldenex.logic.refill

import com.eldenex.core.refill.RefillData
import io.reactivex.rxjava3.functions.Consumer

class RxByNumberRefillDataHandler(private val vm: RxByNumberViewModel) : Consumer<Any> {
    override fun accept(data: Any) {
        val refillData = data as RefillData
        vm.loading.setValue(false)
        val args = RxReviewViewModel.Args.createArguments(
            refillData, 2, false, ""
        ) // Navigate to Rx review
        vm.bundleEvent.setValue(args)
    }
}
