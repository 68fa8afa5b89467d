/*
 * Sets the connect-pharmacy result, then closes with dismissAllowingStateLoss, which still
 * dismisses after the fragment's state has been saved.
 */
package com.eldenex.feature.authentication.fragment

import app.util.setFragmentResult

internal class ConnectPharmacyDismissAction(private val fragment: ConnectPharmacyFragment) :
    () -> Unit {
    override fun invoke() {
        with(fragment) {
            setFragmentResult("result_key_connect_pharmacy")
            dismissAllowingStateLoss()
        }
    }
}
