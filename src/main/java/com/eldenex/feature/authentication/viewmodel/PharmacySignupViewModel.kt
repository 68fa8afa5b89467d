/*
 * Drives pharmacy sign-up from two forms. The details form calls ConnectPharmacyCoroutine and the
 * prescription-label form calls PrescriptionLabelCoroutine; each is launched in viewModelScope and
 * given this view model, whose internal repositories, analytics forwarder and events channel are
 * visible to them. PharmacySignupEvent lists what the channel can carry, and the screen reads it
 * through eventFlow.
 */
package com.eldenex.feature.authentication.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.auth.PasswordResetOptions
import app.auth.interactor.GetConnectPharmacyVerificationOptions
import app.auth.interactor.PrescriptionLabelConnect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.ui2.Destination

class PharmacySignupViewModel(
    internal val repository: PrescriptionLabelConnect,
    internal val pharmacyRepository: GetConnectPharmacyVerificationOptions,
    internal val analytics: AepEventForwarder
) : ViewModel() {

    sealed class PharmacySignupEvent : Destination() {

        object Idle : PharmacySignupEvent()
        object Loading : PharmacySignupEvent()

        /**
         * verificationFlow defaults to pharmacy_linking, unlike the forgot_password default in the
         * password view models.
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
     * This starts as null, and nothing in this class assigns it.
     */
    var pharmacySelection: String? = null

    /**
     * Here events is the Channel and eventFlow the flow, the reverse of the naming in
     * PasswordCreateViewModel.
     */
    val events = Channel<PharmacySignupEvent>()
    val eventFlow = events.receiveAsFlow()

    /** The pharmacy-details form: looks the patient up and offers the ways to send a code. */
    fun connectPharmacy(firstName: String, lastName: String, phoneNumber: String, dateOfBirth: String) {
        // The two overloads differ only in their count of String parameters, so swapped arguments
        // compile unnoticed. The trailing () calls what ConnectPharmacyCoroutine(...) returns;
        // without it the launch builds the object and does nothing else.
        viewModelScope.launch { ConnectPharmacyCoroutine(this@PharmacySignupViewModel, firstName, lastName, phoneNumber, dateOfBirth)() }
    }

    /** The prescription-label form: connects the pharmacy account from a filled prescription. */
    fun connectPharmacy(firstName: String, lastName: String, dateOfBirth: String, scriptNumber: String, dateFilled: String) {
        viewModelScope.launch {
            PrescriptionLabelCoroutine(this@PharmacySignupViewModel, firstName, lastName, dateOfBirth, scriptNumber, dateFilled)()
        }
    }
}
