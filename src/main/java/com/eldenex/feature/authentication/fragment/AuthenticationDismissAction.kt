/*
 * Closes an authentication fragment after setting its result under the authentication key, so
 * listeners learn the flow finished.
 */
package com.eldenex.feature.authentication.fragment

import app.util.setFragmentResult

internal class AuthenticationDismissAction(private val fragment: AuthenticationFragment) :
    () -> Unit {
    override fun invoke() {
        with(fragment) {
            setFragmentResult("result_key_authentication")
            dismiss()
        }
    }
}
