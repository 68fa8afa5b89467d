/*
 * Reads the password-reset screen's arguments from SavedStateHandle once at construction and has
 * no behaviour of its own.
 */
package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

class PasswordResetViewModel(stateHandle: SavedStateHandle) : ViewModel() {
    val username =
        stateHandle.get<String>("USERNAME") ?: ""
    /**
     * This stays null when the key is absent, instead of becoming an empty list.
     */
    val passwordResetOptions: List<VerificationOptionItem>? =
        stateHandle.get<List<VerificationOptionItem>>("PASSWORD_RESET_OPTIONS")

    val passwordResetRequestId = stateHandle.get<String>("PASSWORD_RESET_REQUEST_ID") ?: ""

    /**
     * This has no fallback and is null when VERIFICATION_FLOW is missing.
     */
    val verificationFlow = stateHandle.get<String>("VERIFICATION_FLOW")
    /**
     * A missing USER_DETAILS becomes UserDetails(null, null), so this field itself is never null.
     */
    val userDetails: UserDetails = stateHandle.get<UserDetails>("USER_DETAILS") ?: UserDetails(null, null)
}
