/*
 * Shows sign-in and account creation as a bottom sheet dialog. onCreate sets the sheet style, and
 * onCreateDialog attaches a back-key listener to the dialog. renderContent wraps
 * AuthenticationNavGraph in a sheet whose close button clears the authentication result before
 * dismissing.
 */
package com.eldenex.feature.authentication.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import app.callenix.showBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.AuthenticationViewModel
import app.auth.nav.AuthenticationNavGraph
import app.auth.sheets.AuthenticationHiltFragment
import app.auth.sheets.BackKeyDismissListener

class AuthenticationFragment : AuthenticationHiltFragment() {

    private val authViewModel: AuthenticationViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast requires the base class to build a BottomSheetDialog. Any other dialog type
        // throws ClassCastException here.
        dialog.setOnKeyListener(BackKeyDismissListener(this, dialog as BottomSheetDialog))
        return dialog
    }

    @Composable
    override fun renderContent(navHostController: NavHostController) {
        showBottomSheet(
            navController = navHostController,
            closeSheetClick = {
                clearFragmentResult("result_key_authentication")
                dismiss()
            },
            content = {
                val signInText = getString(R.string.sign_in)
                val createAccountText = getString(R.string.create_account)

                AuthenticationNavGraph(
                    navController = navHostController,
                    signInScreenTitle = signInText,
                    createAccountScreenTitle = createAccountText,
                    viewModel = authViewModel,
                    onAuthenticationCompleted = AuthenticationDismissAction(this),
                    onUrlClick = OpenWebPageAction(this)
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog exists. onCreate runs before onCreateDialog,
        // which makes this the place for it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    companion object {
        /** Stability flags of this class, read by BackKeyDismissListener; the sheet keeps none. */
        @JvmField
        val stableFlags = 0
    }
}
