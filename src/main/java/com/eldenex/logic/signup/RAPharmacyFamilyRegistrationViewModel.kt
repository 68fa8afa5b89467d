/*
 * Holds view state as public fields: a one-element error array, a loading flag and a server alert
 * message.
 */
package com.eldenex.logic.signup

import app.account2.AccountManager
import androidx.lifecycle.MutableLiveData
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.RAMobileServices
import toolbar.MessageStore

class RAPharmacyFamilyRegistrationViewModel(
    val mobileServices: RAMobileServices?,
    val accountManager: AccountManager,
    val toolbarStatusStream: MessageStore
) : BaseViewModel() {
    val errors = arrayOfNulls<String>(1)
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Refers to the same LiveData object as loadingState, not a copy.
     */
    val loadingStateObservable = loadingState

    /** A server's error message, shown by the screen as an alert. */
    val serverAlert = MutableLiveData<String>()
}
