/*
 * Hosts the connect-pharmacy flow in its own NavHost. It opens on add_pharmacy and also registers
 * the reset-options and code-validation routes, all driven by one shared PasswordResetActions
 * built on the given controller. The same completion callback goes to the start screen and to code
 * validation, so finishing on either ends the flow.
 */
package app.auth.nav

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.auth.navigation.SavedStateScreenContent
import passwordreset.addResetOptionsRoute
import passwordreset.addCodeValidationRoute
import passwordreset2.PasswordResetActions

@Composable
fun AddPharmacyNavGraph(
    navController: NavHostController,
    defaultTitle: String,
    bundle: Bundle?,
    scannedPrescriptionNumber: String,
    onConnectPharmacyCompleted: () -> Unit = {},
    onBarcodeScanned: () -> Unit = {}
) {
    // Remembered so that recompositions reuse one actions object instead of building a new one
    // each time.
    val navActions = remember { PasswordResetActions(navController) }
    NavHost(navController, startDestination = "add_pharmacy") {
        argument("BOTTOM_SHEET_TITLE") {
            defaultValue = defaultTitle
        }
        composable("add_pharmacy") {
            SavedStateScreenContent(
                bundle = bundle,
                navActions = navActions,
                onConnectPharmacyCompleted = onConnectPharmacyCompleted,
                onBarcodeScanned = onBarcodeScanned,
                prescriptionNumber = scannedPrescriptionNumber
            )
        }
        addResetOptionsRoute(navActions, "")
        addCodeValidationRoute(navActions, onVerificationCompleted = onConnectPharmacyCompleted)
    }
}
