/*
 * Offers sign-in options as a bottom sheet and listens for the authentication result. onCreate
 * applies the sheet style and registers SignInResultListener for the authentication key.
 * renderContent hosts the options graph, which closes with a back-press result or a completion
 * result, both under the guest sign-in key.
 */
package com.eldenex.feature.authentication.fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavHostController
import app.auth.nav.SignInOptionsNavGraph
import app.auth.sheets.SignInOptionHiltFragment
import app.auth.sheets.SignInResultListener
import app.callenix.showBottomSheet
import app.util.setBackPressFragmentResult
import app.util.setFragmentResult
import com.eldenex.android.R

class SignInOptionFragment : SignInOptionHiltFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)

        // Because this is registered in onCreate, the listener is set up again each time the
        // fragment is created.
        setFragmentResultListener(
            "result_key_authentication", SignInResultListener(this@SignInOptionFragment)
        )
    }

    @Composable
    override fun renderContent(
        navHostController: NavHostController
    ) {
        // Unlike the rewards and family sheets, closing here never asks for confirmation and
        // always sets a back-press result.
        showBottomSheet(navHostController,
            closeSheetClick = {
                setBackPressFragmentResult("result_key_quest_sign_in")
                dismiss()
            },
            content = {
                SignInOptionsNavGraph(
                    navController = navHostController,
                    defaultTitle = getString(R.string.quick_sign_in_label),
                    onGuestSignInCompleted = {
                        setFragmentResult("result_key_quest_sign_in")
                        dismiss()
                    }
                )
            })

    }


}
