package app.auth.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.biometric.ConnectPharmacyScreen
import passwordreset2.PasswordResetActions

/**
 * Source form of the lowered SavedStateScreenContent in SavedStateScreenContent.kt: same layout,
 * strings, resources and callbacks. The connect-pharmacy graph's start destination
 * (AddPharmacyNavGraph's "add_pharmacy", under the parameter names it calls): ConnectPharmacyScreen
 * with the saved [bundle]; its submit opens the reset options through [navActions], its dismiss is
 * [onConnectPharmacyCompleted], its second dismiss runs [onBarcodeScanned], and the scanned
 * [prescriptionNumber] starts the Rx number.
 */
@Composable
fun SavedStateScreenContent(
    bundle: Bundle?,
    navActions: PasswordResetActions,
    onConnectPharmacyCompleted: () -> Unit,
    onBarcodeScanned: () -> Unit,
    prescriptionNumber: String
) = ConnectPharmacyScreen(
    savedInstanceState = bundle,
    onSubmit = navActions.navigateToResetOptions,
    onDismiss = onConnectPharmacyCompleted,
    onSecondaryDismiss = { onBarcodeScanned() },
    scannedPrescriptionNumber = prescriptionNumber
)
