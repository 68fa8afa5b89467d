package com.eldenex.logic.pharmacy

import kotlinx.coroutines.flow.collectLatest

class ShowLoginWithConnectPharmacyRx(
    private val viewModel: RxLinkedAccountsViewModel,
) {
    suspend fun execute() {
        viewModel.rxApiDataManager.loginConnectFlow
            .collectLatest { result ->
                when (result) {
                    is PharmacyConnectState.LoadingState -> {
                        viewModel.enrolledLiveData.i(true)
                    }
                    is PharmacyConnectState.LoginSuccessState -> {
                        viewModel.enrolledLiveData.i(false)
                        // Success is posted only when login finds the pharmacy already enrolled;
                        // added is reported separately.
                        if (result.isPharmacyEnrolled) {
                            viewModel.successLiveData.i(true)
                        }
                        // The session id is reloaded after every successful login, whether or not
                        // the pharmacy was enrolled.
                        viewModel.loadSessionId()
                    }
                    is PharmacyConnectState.PharmacyAddedState -> {
                        viewModel.enrolledLiveData.i(false)
                        viewModel.successLiveData.i(true)
                    }
                    is PharmacyConnectState.FailedState -> {
                        // Failure clears the busy flag and hands the throwable to errorLiveData.
                        viewModel.enrolledLiveData.i(false)
                        viewModel.errorLiveData.i(result.throwable)
                    }
                }
            }
    }
}
