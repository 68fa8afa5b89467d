package com.eldenex.logic.pharmacy

import kotlinx.coroutines.flow.collectLatest

class ShowConnectPharmacy(
    private val viewModel: RxLinkedAccountsViewModel,
    private val pharmacyId: String
) {
    suspend fun execute() {
        // Each call starts its own connect flow for this pharmacy id; enrolledLiveData acts as the
        // busy flag during loading.
        viewModel.rxApiDataManager.connectPharmacy(pharmacyId)
            .collectLatest { result ->
                when (result) {
                    is PharmacyConnectState.LoadingState -> {
                        viewModel.enrolledLiveData.setValue(true)
                    }
                    is PharmacyConnectState.PharmacyAddedState -> {
                        viewModel.enrolledLiveData.setValue(false)
                        viewModel.successLiveData.setValue(true)
                    }
                    is PharmacyConnectState.FailedState -> {
                        // The busy flag is cleared before the error is posted, on success and on
                        // failure alike.
                        viewModel.enrolledLiveData.setValue(false)
                        viewModel.errorLiveData.setValue(result.throwable)
                    }
                }
            }
    }
}
