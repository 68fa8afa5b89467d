/*
 * Hosts the add-rewards flow as a bottom sheet whose navigation graph runs inside a dialog
 * fragment. A remembered flag drives a confirmation dialog, and the sheet's close button either
 * raises that flag or closes at once, depending on the current route. Finishing the flow and
 * closing early both use the connect-rewards key but go through different result helpers.
 */
package com.eldenex.feature.authentication.fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.auth.nav.AddRewardsNavGraph
import app.auth.sheets.ConnectRewardsHiltFragment
import app.callenix.showBottomSheet
import app.biometric.ShowConfirmDialog
import app.util.setBackPressFragmentResult
import app.util.setFragmentResult
import com.eldenex.android.R

class ConnectRewardsFragment : ConnectRewardsHiltFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    @Composable
    override fun renderContent(
        navHostController: NavHostController
    ) {
        // Survives recomposition; true shows the exit confirmation dialog.
        val showExitDialog = remember { mutableStateOf(false) }
        val title = stringResource(R.string.add_rewards)
        val reason = stringResource(R.string.rewards_close_popup_description)
        // Confirming closes the sheet without setting any result, while cancelling only hides the
        // dialog and keeps the flow open.
        ShowConfirmDialog(
            title = title,
            text = reason,
            showDialog = showExitDialog,
            onConfirmClick = {
                dismiss()
            },
            onDismissClick = {
                showExitDialog.value = false
            })
        // The route check compares the whole pattern string, placeholders included, so a
        // destination with other or reordered arguments takes the plain close path.
        showBottomSheet(
            navController = navHostController, closeSheetClick = {
                // During code validation, closing asks for confirmation first
                if (navHostController.currentDestination?.route == "code_validation?PASSWORD_RESET_REQUEST_ID={PASSWORD_RESET_REQUEST_ID}&USERNAME={USERNAME}&VERIFICATION_FLOW={VERIFICATION_FLOW}&PASSWORD_RESET_OPTIONS={PASSWORD_RESET_OPTIONS}&USER_DETAILS={USER_DETAILS}") {
                    showExitDialog.value = true
                } else {
                    // Any other route, or a null current destination, is treated as a back press.
                    setBackPressFragmentResult("result_key_connect_rewards")
                    dismiss()
                }
            },
            content = {
                AddRewardsNavGraph(
                    navController = navHostController,
                    screenTitle = getString(R.string.txt_add_rewards),
                    onConnectRewardsCompleted = {
                        setFragmentResult("result_key_connect_rewards")
                        dismiss()
                    }
                )
            })
    }

}
