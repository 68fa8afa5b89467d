/*
 * Opens a barcode-scan sheet from the connect-pharmacy fragment and writes the scanned code into a
 * shared Compose state, so composables reading it recompose.
 */
package com.eldenex.feature.authentication.fragment

import androidx.compose.runtime.MutableState
import app.auth.sheets.BarcodeScanFragment
import app.util.showSheet

internal class ConnectPharmacyScanAction(
    private val fragment: ConnectPharmacyFragment,
    private val barcodeState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // A result with no SCANNED_BARCODE entry stores an empty string, and dismissing the sheet
        // does nothing.
        fragment.showSheet(
            BarcodeScanFragment(),
            onResult = {
                barcodeState.value =
                    it.getString("SCANNED_BARCODE").orEmpty()
            },
            onDismiss = NoOpAction
        )
    }
}
