package com.eldenex.feature.authentication.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.ViewModel
import account.auth.PasswordResetOptions
import app.auth.interactor.GetConnectPharmacyVerificationOptions
import app.auth.interactor.PrescriptionLabelConnect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui2.Destination

class PharmacySignupViewModel(
    private val repository: PrescriptionLabelConnect,
    private val pharmacyRepository: GetConnectPharmacyVerificationOptions,
    private val analytics: AepEventForwarder
) : ViewModel() {

    sealed class PharmacySignupEvent : Destination() {

        object Idle : PharmacySignupEvent()
        object Loading : PharmacySignupEvent()

        /**
         * verificationFlow defaults to "pharmacy_linking", separating this path from the
         * forgot_password flow that uses the same options type.
         */
        data class YourInformationSuccessful(
            val options: PasswordResetOptions,
            val verificationFlow: String = "pharmacy_linking"
        ) : PharmacySignupEvent()

        data class ConnectPharmacyFailure(
            val throwable: Throwable,
            val errorMessageDetails: List<String>?
        ) :
            PharmacySignupEvent()
    }

    /**
     * Null until the user picks a pharmacy; callers must handle the unselected case.
     */
    var pharmacySelection: String? = null

    /**
     * Unbuffered channel: send suspends until eventFlow is collected, and each event goes to only
     * one collector.
     */
    val events = Channel<PharmacySignupEvent>()
    val eventFlow = events.receiveAsFlow()
}
