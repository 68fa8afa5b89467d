/*
 * Lists the states a pharmacy connect flow emits: loading, login success with the enrollment flag,
 * pharmacy added, and failure carrying the error.
 */
package com.eldenex.logic.pharmacy

sealed class PharmacyConnectState {
    data class Loading(
        val isLoading: Boolean = false,
    ) : PharmacyConnectState()

    data class LoginSuccess(
        val isPharmacyEnrolled: Boolean = false,
    ) : PharmacyConnectState()

    object PharmacyAddedState : PharmacyConnectState()

    data class ResultFailed(
        val throwable: Throwable,
    ) : PharmacyConnectState()
}
