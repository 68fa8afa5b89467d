/*
 * Hosts the link-family-member flow as a bottom sheet inside a dialog fragment. A remembered flag
 * controls a confirmation dialog, and the close button shows it only while the code-validation
 * destination is active. Otherwise it closes with a back-press result, and a completed link sets a
 * normal result. Both results use the link-my-family key.
 */
package com.eldenex.feature.authentication.fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.auth.nav.LinkFamilyMemberNavGraph
import app.auth.sheets.LinkFamilyMemberHiltFragment
import app.callenix.showBottomSheet
import app.biometric.ShowConfirmDialog
import app.util.setBackPressFragmentResult
import app.util.setFragmentResult
import com.eldenex.android.R

class LinkFamilyMemberFragment : LinkFamilyMemberHiltFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the keyboard-scrollable sheet style, which has to be set here in onCreate before
        // the dialog exists.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle_KeyboardScrollable)
    }

    @Composable
    override fun renderContent(
        navHostController: NavHostController
    ) {
        // Remembered across recompositions; setting it to true makes the confirmation dialog below
        // appear.
        val showExitDialog = remember { mutableStateOf(false) }

        val title = stringResource(R.string.link_pharmacy_account)
        val reason =
            stringResource(id = R.string.link_dependent_close_confirmation)
        // Confirm dismisses with no result at all, unlike the two close paths further down. Cancel
        // just clears the flag.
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

        // For example, a null currentDestination makes the comparison false, so the sheet closes
        // immediately instead of prompting.
        showBottomSheet(navHostController,
            closeSheetClick = {
                // During code validation, closing asks for confirmation first
                if (navHostController.currentDestination?.route == "code_validation?PASSWORD_RESET_REQUEST_ID={PASSWORD_RESET_REQUEST_ID}&USERNAME={USERNAME}&VERIFICATION_FLOW={VERIFICATION_FLOW}&PASSWORD_RESET_OPTIONS={PASSWORD_RESET_OPTIONS}&USER_DETAILS={USER_DETAILS}") {
                    showExitDialog.value = true
                } else {
                    // Back-press result first, then dismiss, so the result is set before the
                    // fragment goes away.
                    setBackPressFragmentResult("result_key_link_my_family")
                    dismiss()
                }
            },
            content = {
                LinkFamilyMemberNavGraph(
                    navController = navHostController,
                    defaultTitle = getString(R.string.link_family),
                    verificationCodeScreenTitle = getString(R.string.verify_yourself),
                    onAccountLinkingCompleted = {
                        setFragmentResult("result_key_link_my_family")
                        dismiss()
                    }
                )
            }
        )
    }
}
