/*
 * Collects the shared accounts flow and turns each connect state into events on the pharmacy view
 * model. connectingEvent is true only while loading, enrollmentCheckedEvent fires when a login
 * reports an enrolled pharmacy or a pharmacy is added, and a failure sends its throwable.
 */
package com.eldenex.logic.pharmacy

import kotlinx.coroutines.flow.collectLatest

class ShowLoginWithConnectPharmacy(
    private val viewModel: PharmacyViewModel,
) {
    suspend fun execute() {
        viewModel.pharmacyFlows.accountsFlow
            .collectLatest { result ->
                when (result) {
                    is PharmacyConnectState.Loading -> {
                        viewModel.connectingEvent.setValue(true)
                    }
                    is PharmacyConnectState.LoginSuccess -> {
                        viewModel.connectingEvent.setValue(false)
                        // A login for a pharmacy that is not enrolled only ends the connecting
                        // state and sends no enrollment event.
                        if (result.isPharmacyEnrolled) {
                            viewModel.enrollmentCheckedEvent.setValue(true)
                        }
                    }
                    is PharmacyConnectState.PharmacyAddedState -> {
                        viewModel.connectingEvent.setValue(false)
                        viewModel.enrollmentCheckedEvent.setValue(true)
                    }
                    is PharmacyConnectState.ResultFailed -> {
                        viewModel.connectingEvent.setValue(false)
                        viewModel.connectErrorEvent.setValue(result.throwable)
                    }
                }
            }
    }
}
