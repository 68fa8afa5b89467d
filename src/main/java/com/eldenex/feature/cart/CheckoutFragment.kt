package com.eldenex.feature.cart

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import checkout.CheckoutContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.AppLinks
import dagger.hilt.android.AndroidEntryPoint
import app.links.LinkHandler
import paypal.BackKeyListener
import paypal.PayPalDialogFragment

/**
 * Bottom sheet dialog that hosts the checkout screen content.
 */
@AndroidEntryPoint
class CheckoutFragment : PayPalDialogFragment(), LinkHandler {

    private val visibilityState = mutableStateOf(false)

    @Composable
    override fun Content(navHostController: NavHostController) {
        val activity = getActivity()
        // Links go to the host activity when it handles them; otherwise to this fragment's
        // openUri, which reacts only to the shop URL.
        val fragmentLinkHandler = if (activity is LinkHandler) activity else this
        CheckoutContent(
            navController = navHostController,
            linkHandler = fragmentLinkHandler,
            visibilityState = visibilityState
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast requires the base dialog to be a BottomSheetDialog; any other type throws here.
        dialog.setOnKeyListener(BackKeyListener(this, dialog as BottomSheetDialog))
        return dialog
    }

    override fun openUri(deepLink: Uri) {
        // Only the shop link closes the sheet; every other URI is ignored.
        if (deepLink == AppLinks.shopUrl) {
            dismiss()
        }
    }
}
