/*
 * Collects the connect-state flow for one pharmacy id and mirrors each state into the view model's
 * LiveData: loading raises the enrolled flag, and a final result clears it and posts either
 * success or the error.
 */
package com.eldenex.logic.pharmacy

import kotlinx.coroutines.flow.collectLatest

class ShowConnectPharmacy(
    private val viewModel: RxLinkedAccountsViewModel,
    private val pharmacyId: String
) {
    suspend fun execute() {
        viewModel.rxApiDataManager.linkedAccountsFlow(pharmacyId)
            .collectLatest { result ->
                when (result) {
                    is PharmacyConnectState.Loading -> {
                        // LiveData.setValue must be called on the main thread, so execute has to
                        // run in a main-thread coroutine.
                        viewModel.enrolledLiveData.setValue(true)
                    }
                    is PharmacyConnectState.PharmacyAddedState -> {
                        viewModel.enrolledLiveData.setValue(false)
                        viewModel.successLiveData.setValue(true)
                    }
                    is PharmacyConnectState.ResultFailed -> {
                        viewModel.enrolledLiveData.setValue(false)
                        viewModel.errorLiveData.setValue(result.throwable)
                    }
                    else -> {}
                }
            }
    }
}
