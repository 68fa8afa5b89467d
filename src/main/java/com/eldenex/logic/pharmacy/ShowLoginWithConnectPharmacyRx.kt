/*
 * Collects accountsFlow from rxApiDataManager and maps each connect state onto the Rx view model.
 * enrolledLiveData is true only while loading, successLiveData is set when an enrolled login or an
 * added pharmacy arrives, and a failure posts its throwable to errorLiveData.
 */
package com.eldenex.logic.pharmacy

import kotlinx.coroutines.flow.collectLatest

class ShowLoginWithConnectPharmacyRx(
    private val viewModel: RxLinkedAccountsViewModel,
) {
    suspend fun execute() {
        viewModel.rxApiDataManager.accountsFlow
            .collectLatest { result ->
                when (result) {
                    is PharmacyConnectState.Loading -> {
                        viewModel.enrolledLiveData.setValue(true)
                    }
                    is PharmacyConnectState.LoginSuccess -> {
                        viewModel.enrolledLiveData.setValue(false)
                        if (result.isPharmacyEnrolled) {
                            viewModel.successLiveData.setValue(true)
                        }
                        // Every login success reloads the session id, whether or not the pharmacy
                        // is enrolled.
                        viewModel.loadSessionId()
                    }
                    is PharmacyConnectState.PharmacyAddedState -> {
                        viewModel.enrolledLiveData.setValue(false)
                        viewModel.successLiveData.setValue(true)
                    }
                    is PharmacyConnectState.ResultFailed -> {
                        viewModel.enrolledLiveData.setValue(false)
                        viewModel.errorLiveData.setValue(result.throwable)
                    }
                }
            }
    }
}
