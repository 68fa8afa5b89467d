/*
 * Shows the connect pharmacy flow as a bottom sheet, with a confirm dialog guarding one step.
 * renderContent keeps two pieces of remembered state: a flag that shows the close confirmation,
 * and the scanned barcode. The barcode state is handed to ConnectPharmacyScanAction and read back
 * into AddPharmacyNavGraph as the scanned prescription number on each recomposition.
 */
package com.eldenex.feature.authentication.fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.clearFragmentResult
import androidx.navigation.NavHostController
import app.callenix.showBottomSheet
import app.biometric.ShowConfirmDialog
import com.eldenex.android.R
import app.auth.nav.AddPharmacyNavGraph
import app.auth.sheets.ConnectPharmacyHiltFragment

class ConnectPharmacyFragment : ConnectPharmacyHiltFragment() {

    @Composable
    override fun renderContent(navHostController: NavHostController) {

        // Drives the confirm dialog below. The close button sets it on the code validation step,
        // and the dialog's dismiss click resets it.
        val showCloseDialog = remember { mutableStateOf(false) }
        // Starts empty, so the nav graph first receives an empty scanned prescription number.
        val barcodeState = remember { mutableStateOf("") }

        val title = stringResource(R.string.connect_pharmacy_title)
        val description =
            stringResource(R.string.pharmacy_close_popup_description)

        ShowConfirmDialog(
            title = title,
            text = description,
            showDialog = showCloseDialog,
            onConfirmClick = {
                dismiss()
            },
            onDismissClick = {
                showCloseDialog.value = false
            })

        showBottomSheet(
            navController = navHostController,
            closeSheetClick = {
                val currentRoute = navHostController.currentDestination?.route

                // Leaving the code validation step asks for confirmation first
                if (currentRoute == "code_validation?PASSWORD_RESET_REQUEST_ID={PASSWORD_RESET_REQUEST_ID}&USERNAME={USERNAME}&VERIFICATION_FLOW={VERIFICATION_FLOW}&PASSWORD_RESET_OPTIONS={PASSWORD_RESET_OPTIONS}&USER_DETAILS={USER_DETAILS}") {
                    // The check is an exact match on the full route pattern, so any change to that
                    // destination's arguments makes closing skip the dialog.
                    showCloseDialog.value = true
                    // Returning here skips both the result clearing and dismissal, so the sheet
                    // stays open until the user confirms.
                    return@showBottomSheet
                }

                clearFragmentResult("result_key_connect_pharmacy")
                dismiss()
            },
            content = {
                val connectPharmacyText = getString(R.string.connect_pharmacy)
                val launchArguments = this.arguments
                val barcode = barcodeState.value

                AddPharmacyNavGraph(
                    navController = navHostController,
                    defaultTitle = connectPharmacyText,
                    bundle = launchArguments,
                    scannedPrescriptionNumber = barcode,
                    onConnectPharmacyCompleted = remember(this) { ConnectPharmacyDismissAction(this) },
                    onBarcodeScanned = remember(this) { ConnectPharmacyScanAction(this, barcodeState) }
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it applies before the dialog is created. This uses the
        // keyboard-scrollable variant of the sheet style, unlike AuthenticationFragment.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle_KeyboardScrollable)
    }
}
