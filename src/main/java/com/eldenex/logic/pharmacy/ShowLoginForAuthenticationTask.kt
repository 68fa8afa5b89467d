/*
 * Maps each state from viewModel.checkout.actions onto the view model's live events. Loading posts
 * true to connectingEvent, while LoginSuccess and ResultFailed post false, and ResultFailed also
 * posts its throwable to connectErrorEvent.
 */
package com.eldenex.logic.pharmacy

import kotlinx.coroutines.flow.collectLatest

class ShowLoginForAuthenticationTask(
    private val viewModel: PharmacyViewModel,
) {
    suspend fun execute() {
        viewModel.checkout.actions.collectLatest {
            with(viewModel) {
                when (it) {
                    is PharmacyConnectState.Loading -> {
                        connectingEvent.postValue(true)
                    }
                    is PharmacyConnectState.LoginSuccess -> {
                        connectingEvent.postValue(false)
                        // Only an enrolled login posts to pharmacyEnrolledEvent;
                        // PharmacyAddedState falls into the empty else branch.
                        if (it.isPharmacyEnrolled) pharmacyEnrolledEvent.postValue(true)
                    }
                    is PharmacyConnectState.ResultFailed -> {
                        connectingEvent.postValue(false)
                        connectErrorEvent.postValue(it.throwable)
                    }
                    else -> {

                    }
                }
            }

        }
    }
}
